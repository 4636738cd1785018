/*
 * Holds the screen size captured once from a WindowManager, one shared indeterminate progress
 * dialog, and username and password strings kept in the private "data" SharedPreferences file. The
 * constructor must run before getInstance returns anything but null, because only the constructor
 * stores the instance. showProgress and dismissProgress share the static dialog, so only one
 * dialog is tracked at a time. The preference getters return an empty string when nothing was
 * saved.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕分辩率工具
 * 
 */
public class AppUtil {

	private static AppUtil instance;
	/** The scr width. */
	private int screenWidth;
	/** The scr height. */
	private int screenHeight;

	private static ProgressDialog progressDialog;

	public AppUtil(WindowManager windowManager) {
		// Each construction overwrites the shared instance, so getInstance returns the most
		// recently built object.
		instance = this;
		// get screen params
		DisplayMetrics dm = new DisplayMetrics();
		// Metrics are read once here, so later display changes never reach the stored width and
		// height.
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * 获取当前的AppUtil对象
	 */
	public static AppUtil getInstance() {
		return instance;
	}

	/**
	 * 获取屏幕高度
	 */
	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * 获取屏幕宽度
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	public static void showProgress(Context context) {
		// A new dialog is built whenever the old one is missing or hidden, so it is bound to the
		// latest context passed in; a dialog that is showing is reused as is.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("请稍候.....");
		}
		if (!progressDialog.isShowing()) {

			progressDialog.show();
		}
	}

	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static void saveUsername(Context context, String username) {
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEditor = sp.edit();
		sEditor.putString("username", username);
		// commit writes synchronously and returns a success flag that is ignored here.
		sEditor.commit();
	}

	public static String getUsername(Context context) {
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		return sp.getString("username", "");
	}

	public static void savePassword(Context context, String password) {
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEditor = sp.edit();
		sEditor.putString("password", password);
		sEditor.commit();
	}

	public static String getPassword(Context context) {
		SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		return sp.getString("password", "");
	}
}
