/*
 * Two stateless helpers, one turning image bytes into a Bitmap and one turning a book state code
 * into its label.
 */
package app.update;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Book covers and states for the screens.
 */
public class BitmapLoader {

	/**
	 * Decodes image bytes; null or empty bytes give null.
	 */
	public static Bitmap decodeBitmap(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		// decodeByteArray itself returns null for bytes it cannot decode, so callers may receive
		// null here too.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * The label of a book's state: 0 still being written, 1 finished.
	 */
	public static String getStateText(Integer bookstate) {
		// Null and any code other than 0 or 1 give an empty string.
		if (bookstate == null) {
			return "";
		}
		switch (bookstate) {
		case 0:
			return "连载";
		case 1:
			return "完结";
		default:
			return "";
		}
	}
}
