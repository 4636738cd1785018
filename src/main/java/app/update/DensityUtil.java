/*
 * Converts between dp, sp and pixel sizes using either the application context fetched once in the
 * static initializer or a context the caller passes in. The dp conversions scale by densityDpi
 * over the default density of 160. The sp conversions use scaledDensity, which also follows the
 * user's font size setting. Every result adds 0.5 before truncating to int, which rounds positive
 * values to the nearest whole unit.
 */
package app.update;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.valrovio.app.AppApplication;

/**
 * 屏幕单位换算
 *
 */
public class DensityUtil {

	private static Context appContext;
	
	static {
		// Read once when the class first loads; of the single-argument methods, only spToPx checks
		// this value for null.
		appContext = AppApplication.getInstance();
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(float dp) {
		final float densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
		// Example: at densityDpi 480, 10 dp gives 480 / 160 * 10 + 0.5 = 30.5, truncated to 30 px.
		return (int) (densityDpi / DisplayMetrics.DENSITY_DEFAULT * dp + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(float dp, Context context) {
		final float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		return (int) (densityDpi / DisplayMetrics.DENSITY_DEFAULT * dp + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxToDp(float px) {
		final float densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
		// Example: 45 px at densityDpi 320 gives 45 * 160 / 320 + 0.5 = 23.0, so 23 dp.
		return (int) (px * DisplayMetrics.DENSITY_DEFAULT / densityDpi + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxToDp(float px, Context context) {
		final float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		return (int) (px * DisplayMetrics.DENSITY_DEFAULT / densityDpi + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPx(float sp) {
		final float scaleDensity;
		Resources r;
		
		// With no application context, the system Resources supply the display metrics instead.
		if (appContext == null) {
			r = Resources.getSystem();
		} else {
			r = appContext.getResources();
		}
		
		scaleDensity = r.getDisplayMetrics().scaledDensity;
		return (int) (scaleDensity * sp + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPx(float sp, Context context) {
		final float scaleDensity;
		Resources r;
		
		if (context == null) {
			r = Resources.getSystem();
		} else {
			r = context.getResources();
		}
		
		scaleDensity = r.getDisplayMetrics().scaledDensity;
		return (int) (scaleDensity * sp + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int pxToSp(float px) {
		final float scaleDensity = appContext.getResources().getDisplayMetrics().scaledDensity;
		// For negative input the 0.5 offset does not round to nearest: -1.2 becomes (int) -0.7 =
		// 0.
		return (int) (px / scaleDensity + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int pxToSp(float px, Context context) {
		final float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (px / scaleDensity + 0.5f);
	}
}
