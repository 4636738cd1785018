/*
 * Builds a device string from two identifiers joined by a pipe. A null or empty secondary id
 * becomes "0", and the secondary id is then reversed, so primary P and secondary abc give P|cba.
 */
package app.ident;

import android.content.Context;
import android.text.TextUtils;

public class DeviceInfo {

    private final static boolean DEBUG = false;

    private final static String TAG = DeviceInfo.class.getSimpleName();

    public static String getInfo(Context context) {
        String baseId = getBaseId(context);
        String secondaryId = DeviceIdentity.getSecondaryId(context);
        String value = secondaryId;
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        StringBuffer reversed = new StringBuffer(value);
        reversed = reversed.reverse();
        secondaryId = reversed.toString();
        return  baseId + "|" + secondaryId;
    }

    private static String getBaseId(Context context) {
        return DeviceIdentity.getPrimaryId(context);
    }
}
