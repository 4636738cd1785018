/*
 * Converts dp and sp to pixels and builds image views and drawables from files, ResourceLoader
 * bitmaps and plain bitmaps. In loadImageView an absolute path is read from disk. Its stream goes
 * to an ImageDisplayView when the name ends in .gif or the header is a GIF signature; otherwise
 * the file is decoded by createImageView. Other strings go through ResourceLoader. isGifStream
 * peeks with mark and reset, which the BufferedInputStream wrapper supports. bitmapToDrawable uses
 * NinePatchChunk to turn nine-patch bitmaps into padded NinePatchDrawables.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import app.ui.ImageDisplayView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ViewUtils {
	// convert dp to px
	public static float dpToPx(float dp, Context context) {
		// Without a Context the system display metrics are used, e.g. 300 dp at density 2 gives
		// 600 px.
		Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}
	
	// convert sp to px
	public static float spToPx(float sp, Context context) {
		Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
	}
	
	public static View loadImageView(String urlPath, Context context, Object tagObject) {
		// The result is null for an empty path, a null context, a missing file, a directory, or a
		// file that decodes to no bitmap.
		if (urlPath == null || urlPath.length() <= 0 || context == null) {
			return null;
		}
		
		if (urlPath.startsWith("/")) {
			View result = null;
			File file = new File(urlPath);
			if (file.exists() && !file.isDirectory()) {
				InputStream in = null;
				try {
					in = new BufferedInputStream(new FileInputStream(file));
				} catch (Exception e) {
					Logger.log(e);
				}
				
				if (in != null) {
					boolean gifExt = urlPath.endsWith(".gif");
					// the header is only read when the extension is not ".gif"
					boolean gifTag = !gifExt && isGifStream(in);
					if (gifExt || gifTag) {
						ImageDisplayView gifView = new ImageDisplayView(context);
						result = gifView; 
						gifView.setScaleMode(ImageDisplayView.ScaleMode.COVER);
						// The GIF view keeps the open stream, so it is not closed here as in the
						// bitmap branch.
						gifView.setStream(in);
					} else {
						int deviceDpi = context.getResources().getDisplayMetrics().densityDpi;
						final BitmapFactory.Options options = new BitmapFactory.Options();
						// Equal source and target density keep BitmapFactory from scaling, so the
						// bitmap keeps its pixel size.
						options.inDensity = deviceDpi;
						options.inTargetDensity = deviceDpi;
						result = ViewUtils.createImageView(BitmapFactory.decodeFile(file.getAbsolutePath(), options), context);

						ImageUtils.close(in);
					}
				}
			}

			return result;
		}
		
		if (tagObject == null) {
			// A fresh ViewUtils instance serves as the tag when the caller passes none.
			tagObject = new ViewUtils();
		}
		Bitmap bmp = ResourceLoader.loadBitmap(urlPath, tagObject, context.getResources());
		return ViewUtils.createImageView(bmp, context);		
	}
	
	public static ImageView createImageView(Bitmap bmp, Context context) {
		ImageView v = null;
		if (bmp != null && context != null) {
			v = new ImageView(context);
			v.setImageBitmap(bmp);
			v.setScaleType(ImageView.ScaleType.CENTER);
			// An unattached view has zero size, so it is laid out to the bitmap's size to report a
			// usable width and height before it is shown.
			if(v.getWidth() <= 0 || v.getHeight() <= 0){
				v.layout(0,0,bmp.getWidth(),bmp.getHeight());
			}
		} else {
			Logger.error("ViewUtil", "not found bmp or context");
		}		
		return v;
	}
	
	public static void setScaleTypeFor(View view, ImageView.ScaleType scaleType) {
		if (view != null) {
			if (ImageView.class.isInstance(view)) {
				((ImageView)view).setScaleType(scaleType);
			} else if (ImageDisplayView.class.isInstance(view)) {
				((ImageDisplayView)view).setScaleType(scaleType);
			}
		}
	}

	/**
	 * Reads up to six bytes of the stream and, where the stream supports mark, puts them back. A
	 * short read or any exception counts as not a GIF.
	 */
	public static boolean isGifStream(InputStream is) {
		boolean ret = false;
		if (is != null) {
			byte[] header = new byte[6];
        	String type = null;
			try {
				is.mark(header.length);
	        	int size = is.read(header, 0, header.length);
		        // Only a full six-byte read is compared, against the two signatures GIF89a and
		        // GIF87a.
		        if (size >= header.length ) {
	        		type = new String(header);
	        		ret = (type.compareTo("GIF89a") == 0 || type.compareTo("GIF87a") == 0);
	        	}
				is.reset();
			} catch (Exception e) {
			}
		}
		return ret;
	}
	
	public static Drawable bitmapToDrawable(Bitmap bmp, Resources resources) {
		if (bmp != null && resources != null) {
			byte[] chunk = bmp.getNinePatchChunk();
			// Without a chunk the bitmap becomes a plain BitmapDrawable; with one, the padding is
			// read from the chunk.
			if (chunk == null) {
				return new BitmapDrawable(resources, bmp);
			} else {
				Rect padding = new Rect();
				NinePatchChunk.readNinePatchPadding(chunk, padding);
				return new NinePatchDrawable(resources, bmp, chunk, padding, null);
			}
		}
		return null;
	}
	
	public static int parseColorOr(String color, int dftColor) {
		if (color == null || color.length() <= 0) {
			return dftColor;
		}

		// Non-empty strings go to Color.parseColor, which throws IllegalArgumentException for an
		// unknown colour; "#FF0000" gives opaque red.
		return Color.parseColor(color);
	}
}
