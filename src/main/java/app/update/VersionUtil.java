/*
 * Two Context helpers: one reads the installed app's versionCode, and one checks whether an active
 * network is available.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VersionUtil {

	/**
	 * The installed app's versionCode, 0 when it cannot be read.
	 */
	public static int getVersionCode(Context context) {
		try {
			// Flags of 0 ask for no extra package data; only versionCode is read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as unavailable.
		NetworkInfo info = conn == null ? null : conn.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
