/*
 * Downloads an image with the shared HttpClient and decodes it into a Bitmap.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import java.io.InputStream;

public class ResourceLoader {

	/**
	 * Fetches an image URL and decodes it; null on any failure. tag identifies the requester.
	 */
	public static Bitmap loadBitmap(String url, Object tag, Resources res) {
		InputStream in = null;
		try {
			// Any exception from the request, the response entity or decoding is logged and turns
			// into a null result.
			HttpResponse rp = HttpClientUtils.getClient().execute(new HttpGet(url));
			in = rp.getEntity().getContent();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Logger.log(e);
			return null;
		} finally {
			// Runs on every path; in is still null if execute threw, and ImageUtils.close skips
			// null.
			ImageUtils.close(in);
		}
	}
}
