/*
 * Builds the banner pages for the male home view: MaleHomeHandler passes it to AutoScrollBanner as
 * the AdViewCreator, and each Ads item becomes a full-size, center-cropped ImageView wired to a
 * MaleAdClickListener.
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

/**
 * 首页男性推荐广告页
 */
class MaleAdViewFactory implements AdViewFactory.AdViewCreator {
	
	final MaleHomeHandler owner;
	
	MaleAdViewFactory(MaleHomeHandler owner) {
		this.owner = owner;
	}

	@Override
	public View createView(Object item, Context context) {
		// Items must be Ads; any other object throws ClassCastException here.
		return createAdView((Ads) item, context);
	}

	public View createAdView(final Ads ads, Context context) {
		ImageView image = new ImageView(context);
		image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is decoded from the raw bytes held by ads.Image for every view created.
		Bitmap bitmap = BitmapLoader.decodeBitmap(ads.Image.array());
		image.setImageBitmap(bitmap);
		image.setOnClickListener(new MaleAdClickListener(this, ads));
		return image;
	}
}
