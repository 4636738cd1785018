package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class PrefsHelper {
	public static String getStringPref(Context context, String prefsName, String property, String default_) {
		SharedPreferences zPrefsFile = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return zPrefsFile.getString(property, default_);
	}

	public static void replacePrefs(Context context, String prefsName, Map map) {
		SharedPreferences zPrefsFile = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor zEditor = zPrefsFile.edit();
		if (zEditor != null) {
			// Keys missing from the map are removed, because the clear is applied before the puts
			// on commit; an empty map leaves the file empty.
			zEditor.clear();
			for (String key : (Set<String>) map.keySet()) {
				// Keys and values must be Strings, or the casts throw ClassCastException.
				String value = (String) map.get(key);
				zEditor.putString(key, value);
			}
			zEditor.commit();
		}
	}
}
