package app.ident;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the carrier billing SDK's device identity: the Android id, and no second id.
 */
public class DeviceIdentity {

	public static String getPrimaryId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getSecondaryId(Context context) {
		return null;
	}
}
