/*
 * Builds one full-size, center-cropped image view for each banner ad from the ad's image bytes.
 * Each view gets an AdClickListener that shares this creator, so a tap reaches the home layout's
 * handlers.
 */
package com.valrovio.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import banner.AdViewFactory;
import com.obvatra.xmanager.common.Ads;
import app.update.BitmapLoader;

class AdViewCreatorImpl implements AdViewFactory.AdViewCreator {
	final HomeChosenHandler handler;

	AdViewCreatorImpl(HomeChosenHandler handler) {
		this.handler = handler;
	}

	@Override
	public View createView(Object object, Context context) {
		// The banner passes items as Object, so anything other than Ads fails here with
		// ClassCastException.
		return createAdView((Ads) object, context);
	}

	public View createAdView(Ads ad, Context context) {
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image's backing array is passed as it stands to BitmapLoader for decoding.
		byte[] bookImage = ad.Image.array();
		imageView.setImageBitmap(BitmapLoader.decodeBitmap(bookImage));
		imageView.setOnClickListener(new AdClickListener(this, ad));
		return imageView;
	}

}
