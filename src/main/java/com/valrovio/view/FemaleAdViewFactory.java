/*
 * Builds the banner pages for the female home view: FemaleHomeHandler passes it to
 * AutoScrollBanner as the AdViewCreator, and each Ads item becomes a full-size, center-cropped
 * ImageView wired to a FemaleAdClickListener.
 */
package com.valrovio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import banner.AdViewFactory;
import app.update.BitmapLoader;

import com.obvatra.xmanager.common.Ads;

class FemaleAdViewFactory implements AdViewFactory.AdViewCreator {

	final FemaleHomeHandler owner;

	FemaleAdViewFactory(FemaleHomeHandler owner) {
		this.owner = owner;
	}

	@Override
	public View createView(Object item, Context context) {
		// Items must be Ads; any other object throws ClassCastException here.
		return createAdView((Ads) item, context);
	}

	// 创建可点击的广告视图
	public View createAdView(final Ads ads, Context context) {
		ImageView image = new ImageView(context);
		image.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is decoded from the raw bytes held by ads.Image for every view created.
		Bitmap bitmap = BitmapLoader.decodeBitmap(ads.Image.array());
		image.setImageBitmap(bitmap);
		image.setOnClickListener(new FemaleAdClickListener(this, ads));
		return image;
	}
}
