/*
 * Static helpers around android.util.Log that write debug and error lines under the caller's tag
 * and throwables as warnings under one fixed tag. They also provide two text helpers used in
 * connection logging.
 */
package app.util;

import android.util.Log;

import app.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Log wrapper of the ad SDK's helpers.
 */
public class Logger {

	/**
	 * Used only by log(Throwable); the other methods take the caller's tag.
	 */
	private static final String TAG = "BaiduAdView";

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void log(Throwable e) {
		Log.w(TAG, e);
	}

	/**
	 * The request's URL, or the object's text; used in connection log lines.
	 */
	public static String describe(Object obj) {
		// The leading space lets the result be appended directly after a label.
		return " " + (obj instanceof RequestParams ? ((RequestParams) obj).getUrl() : String.valueOf(obj));
	}

	/**
	 * Reads the rest of the stream as UTF-8 text; null gives "". The caller closes it.
	 */
	public static String readStream(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try {
				byte[] buff = new byte[512];
				int count;
				// Reads 512 bytes at a time until end of stream; if an exception occurs, the bytes
				// read so far are still returned as text.
				while ((count = in.read(buff)) != -1) {
					out.write(buff, 0, count);
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}
}
