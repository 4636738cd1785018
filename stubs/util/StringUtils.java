package util;

import java.util.Map;

/**
 * Stand-in for the security SDK's string helpers.
 */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String getValue(Map<String, String> map, String key, String defaultValue) {
		String value = map.get(key);
		return value != null ? value : defaultValue;
	}
}
