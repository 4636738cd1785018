/*
 * Thin wrappers over org.json's opt lookups, which give a default value or null instead of
 * throwing.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

	public static String getString(JSONObject json, String key, String defaultValue) {
		return json.optString(key, defaultValue);
	}

	public static JSONArray getJsonArray(JSONObject json, String key) {
		return json.optJSONArray(key);
	}
}
