/*
 * Formats the current moment with a pattern, using the default locale and time zone.
 */
package app.update;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	/**
	 * The current time in the given pattern; null means "yyyy-MM-dd HH:mm:ss".
	 */
	public static String formatTime(String pattern) {
		// A new formatter per call means no SimpleDateFormat instance is shared between callers.
		return new SimpleDateFormat(pattern != null ? pattern : "yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
