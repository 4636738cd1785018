/*
 * Reads and rewrites private SharedPreferences files by name: one method fetches a single string
 * with a fallback, the other replaces a file's whole contents with a map's string entries.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class PrefsHelper {
	public static String getStringPref(Context context, String prefsName, String property, String defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getString(property, defaultValue);
	}

	public static void replacePrefs(Context context, String prefsName, Map map) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (editor != null) {
			// Clearing first drops keys missing from the map, so after commit the file holds only
			// the map's entries.
			editor.clear();
			for (String key : (Set<String>) map.keySet()) {
				String value = (String) map.get(key);
				editor.putString(key, value);
			}
			editor.commit();
		}
	}
}
