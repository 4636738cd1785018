/*
 * Wraps android.util.Log and System.out behind one switch, enabled, which takes its value from
 * BuildFlags.DEBUG when the class loads. When that flag is false, every call is dropped silently.
 * Methods without a tag log under the fixed TAG, the Tagged variants use the caller's tag, and the
 * exception variants pass the Throwable along so its stack trace is logged.
 */
package app.update;

import android.util.Log;

import com.valrovio.yuanjing.BuildFlags;

public class Logger {
	private static final String TAG = "VALROVIO";
	
	/**
	 * This field is not final and has no setter, so it keeps its class-load value for the life of
	 * the process.
	 */
	private static boolean enabled = BuildFlags.DEBUG;
	
	public static void print(String message) {
		if (enabled) {
			// Writes to standard output rather than Log, so this output carries no tag or level.
			System.out.println(message);
		}
	}

	public static void debug(String message) {
		if (enabled) {
			Log.d(TAG, message);
		}
	}

	public static void info(String message) {
		if (enabled) {
			Log.i(TAG, message);
		}
	}

	public static void verbose(String message) {
		if (enabled) {
			Log.v(TAG, message);
		}
	}

	public static void warn(String message) {
		if (enabled) {
			Log.w(TAG, message);
		}
	}

	public static void error(String message) {
		if (enabled) {
			Log.e(TAG, message);
		}
	}

	public static void debugTagged(String tag, String message) {
		if (enabled) {
			Log.d(tag, message);
		}
	}

	public static void infoTagged(String tag, String message) {
		if (enabled) {
			Log.i(tag, message);
		}
	}

	public static void verboseTagged(String tag, String message) {
		if (enabled) {
			Log.v(tag, message);
		}
	}

	public static void warnTagged(String tag, String message) {
		if (enabled) {
			Log.w(tag, message);
		}
	}

	public static void errorTagged(String tag, String message) {
		if (enabled) {
			Log.e(tag, message);
		}
	}

	public static void errorWithTagException(String tag, String message, Throwable e) {
		if (enabled) {
			Log.e(tag, message, e);
		}
	}

	public static void errorWithException(String message, Throwable e) {
		if (enabled) {
			Log.e(TAG, message, e);
		}
	}
}
