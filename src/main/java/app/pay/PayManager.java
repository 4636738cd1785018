/*
 * Wraps the SafState payment SDK for the app. init stores credentials, reads the paycode and
 * product count from the private "data" preferences, builds a PayHandler and a PayCallback,
 * registers the app with the SDK and shows a progress dialog. The handler hides that dialog later.
 * Every other entry point forwards to paySdk with the stored context, paycode and callback, so
 * init must run first. Each constructor call overwrites the static instance.
 */
package app.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import app.saf.DialogHandler;
import app.saf.SafState;

import com.valrovio.yuanjing.R;

public class PayManager {

	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Set by every constructor call, so getInstance returns the most recently built manager, or
	 * null before any exists.
	 */
	private static PayManager instance;
	private Context appContext;
	/**
	 * Static, so the reference that init assigns is shared by all managers.
	 */
	public static SafState paySdk;
	private String paycode;
	/**
	 * Fallback when no Paycode is stored; getAppId also returns it when no app_id is stored.
	 */
	private  String defaultPaycode;
	private String appId;
	private String appSecret;
	private static final String PAYCODE_KEY = "Paycode";
	private static final String PRODUCT_NUM_KEY = "ProductNUM";
	private static final int DEFAULT_COUNT = 1;
	
	private PayCallback callback;
	/**
	 * Passed as the auto-renew flag to monthly payments.
	 */
	private boolean autoRenew = true;
	/**
	 * Loaded in init, but startPay reads preferences again instead of using this field.
	 */
	private int productNum=1;
	
	public PayManager() {
		instance = this;

	}
	public static PayManager getInstance(){
		return instance;
	}
	
	/**
	 * Sets context, paySdk and callback, which every other method depends on.
	 */
	public void init(Context appContext, String appId, String appSecret, String paycode) {
		this.context = appContext;
		this.appId = appId;
		this.appSecret = appSecret;
		this.defaultPaycode = paycode;

		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("请稍候...");
		
		PayHandler uihandler = new PayHandler(this, this.context);
		// defaultPaycode must already be set, because getPaycode falls back to it when nothing is
		// stored.
		this.paycode = getPaycode();
		productNum = getProductNum();
		
		callback = new PayCallback(this, uihandler);
		this.paySdk = SafState.getInstance();
		
		// A failure here is only logged, and initSdk is still attempted.
		try {
			this.paySdk.setAppInfo(appId, appSecret);
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			this.paySdk.initSdk(context, callback);

		} catch (Exception e) {

			e.printStackTrace();
			// If initSdk fails, this returns before showing the progress dialog.
			return;
		}
		// The dialog stays visible until hideProgress runs, which PayHandler triggers on
		// MSG_HIDE_PROGRESS.
		showProgress();
	}
	
	public void startPay(Context context,DialogHandler dialog){
		try {
			// The count is re-read on each call and defaults to 1; exceptions are logged, not
			// rethrown.
			this.paySdk.pay(context, paycode, getProductNum(), "helloworl", true, dialog);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void showProgress() {
		// Builds the dialog lazily if init did not, which requires context to be set.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this.context);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("请稍候.....");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void hideProgress() {
		// Does nothing when no dialog exists or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Commits synchronously but leaves the paycode field unchanged, so the new value is used only
	 * after the next init.
	 */
	public void savePaycode(String paycode) {
		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PAYCODE_KEY, paycode);
		// 提交修改
		editor.commit();
	}

	public String getPaycode() {

		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);

		// Returns the stored value, or defaultPaycode when none has been saved.
		String paycode = sp.getString(PAYCODE_KEY, this.defaultPaycode);

		return paycode;
	}
	
	public void saveAppId(String appid) {
		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("app_id", appid);
		// 提交修改
		editor.commit();
	}

	public String getAppId() {

		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);

		// With no stored app_id, this returns defaultPaycode.
		String appid = sp.getString("app_id", this.defaultPaycode);

		return appid;
	}
	
	/**
	 * save product number that you want to purchase
	 * @param num
	 */
	private void saveProductNum(int num){
		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(PRODUCT_NUM_KEY, num);
        // 提交修改
		editor.commit();
	}
	
	private int getProductNum(){
		SharedPreferences sp = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		
		// With no saved value, returns DEFAULT_COUNT, which is 1.
		int productNum = sp.getInt(PRODUCT_NUM_KEY, DEFAULT_COUNT);
		
		return productNum;
	}
	
	public void showErrorDialog(String title, String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
		message = message == null ? "Undefined error" : message;
		builder.setMessage(message);
		builder.setPositiveButton("OK", new ErrorDismissListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void payMonthly() {

		try {
			// Requests one unit with the autoRenew flag, and results arrive through callback.
			paySdk.monthly(context, paycode, 1, "test monthly", this.autoRenew, this.callback);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	public void startPayment(){
		// callback is passed as the DialogHandler parameter, so PayCallback must implement that
		// type.
		startPay(context, callback);
	}
	
	public void subscribe(){
		try {
			paySdk.subscribe(context, paycode, null, this.callback);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	public void restorePurchases(){
		try {
			// Unlike the other calls, this one passes no callback.
			paySdk.restore(context);
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
	public void checkOrder(){
		try {
			paySdk.checkOrder(context, paycode, this.callback);
		} catch (Exception e) {

			e.printStackTrace();
			return;
		}
		// Progress is shown only when checkOrder did not throw.
		showProgress();
	}
	
}
