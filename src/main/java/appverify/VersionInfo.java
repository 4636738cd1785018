/*
 * Returns a fixed version string; the context is not used.
 */
package appverify;

import android.content.Context;

public class VersionInfo {
	/** log tag */
	private static final String TAG = VersionInfo.class.getSimpleName();


	public static String getVersion(Context context) {
		return "3.1.2";
	}
}
