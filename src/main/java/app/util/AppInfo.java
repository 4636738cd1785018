/*
 * Process-wide holder of the application context, set by initialize and read by static helpers.
 */
package app.util;

import android.content.Context;

/**
 * The application context the SDK helpers use; null until initialize.
 */
public class AppInfo {

	private static Context context;

	public static void initialize(Context ctx) {
		// Storing the application context, not ctx itself, keeps any Activity out of the static
		// field; ctx must not be null.
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
