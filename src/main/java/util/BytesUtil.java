/*
 * Turns bytes into UTF-8 text. A null array gives an empty string, and malformed bytes become
 * replacement characters.
 */
package util;

import java.nio.charset.StandardCharsets;

public class BytesUtil {

	/** The bytes as UTF-8 text; "" for null. */
	public static String bytesToString(byte[] data) {
		return data == null ? "" : new String(data, StandardCharsets.UTF_8);
	}
}
