/*
 * Null-tolerant string checks: null and "" both count as empty, and nullToEmpty maps null to "".
 */
package app.util;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() <= 0;
	}
	
	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static String nullToEmpty(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}
}
