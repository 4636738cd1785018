/*
 * Builds Universal Image Loader option sets for different image views, and each call returns a new
 * DisplayImageOptions. The rounded, placeholder and centered sets show the same drawable while
 * loading, for an empty URI and on failure, while the fade-in set shows nothing in those cases.
 * Only centeredOptions turns on memory and disk caching, so the other sets never keep decoded
 * images for reuse.
 */
package app.update;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.valrovio.yuanjing.R;

public class DisplayOptions {
	/**
	 * Decodes to the exact target size in RGB_565, which uses two bytes per pixel instead of four,
	 * and applies EXIF orientation. It then draws the image with corners rounded to a radius of
	 * 20.
	 */
	public static DisplayImageOptions roundedOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.btn_takephoto_default)
				.showImageForEmptyUri(R.drawable.btn_takephoto_default)
				.showImageOnFail(R.drawable.btn_takephoto_default)
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}
	/**
	 * Uses the same decoding as roundedOptions, but shows no placeholder images and fades the
	 * image in over 100 milliseconds instead of rounding its corners.
	 */
	public static DisplayImageOptions fadeInOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(100)).build();
	}
	
	/**
	 * Leaves scale type, bitmap config and EXIF handling at the builder defaults, unlike
	 * roundedOptions.
	 */
	public static DisplayImageOptions placeholderOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.btn_takephoto_default)
				.showImageForEmptyUri(R.drawable.btn_takephoto_default)
				.showImageOnFail(R.drawable.btn_takephoto_default)
				.cacheInMemory(false).cacheOnDisk(false)
				.resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}
	/**
	 * Every setting is the library default.
	 */
	public static DisplayImageOptions defaultOptions() {
		return new DisplayImageOptions.Builder().build();
	}
	public static DisplayImageOptions centeredOptions(){
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.btn_takephoto_default)
		.showImageForEmptyUri(R.drawable.btn_takephoto_default)
		.showImageOnFail(R.drawable.btn_takephoto_default)
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
		.resetViewBeforeLoading(true)
		.build();
	}
}
