package app.util;

import java.io.File;
import java.io.InputStream;

/**
 * Small helpers for checking an image location and closing streams without throwing.
 */
public class ImageUtils {

	/**
	 * A local path ("/...") is valid when the file exists; any other non-empty text is a URL.
	 */
	public static boolean isValidImage(String url) {
		if (StringUtils.isEmpty(url)) {
			return false;
		}
		return !url.startsWith("/") || new File(url).isFile();
	}

	public static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
				// A failed close is logged, never thrown.
				Logger.log(e);
			}
		}
	}
}
