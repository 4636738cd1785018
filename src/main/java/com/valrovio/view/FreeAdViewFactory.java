/*
 * Builds the banner pages for the free home view: FreeHomeHandler passes it to AutoScrollBanner as
 * the AdViewCreator, and each Ads item becomes a full-size, center-cropped ImageView wired to a
 * FreeAdClickListener.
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
 * 可点击的Banner视图工厂
 */
class FreeAdViewFactory implements AdViewFactory.AdViewCreator {
	
	final FreeHomeHandler owner;
	
	FreeAdViewFactory(FreeHomeHandler owner) {
		this.owner = owner;
	}

	@Override
	public View createView(Object item, Context context) {
		// Items must be Ads; any other object throws ClassCastException here.
		return createAdView((Ads) item, context);
	}

	public View createAdView(final Ads ads, Context context) {
		ImageView image = new ImageView(context);
		// 无论ImageView包含什么样的图片，它始终保持四周边界填充整个视图。因此图片可能被缩放或剪切以适应视图的尺寸。
		image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is decoded from the raw bytes held by ads.Image for every view created.
		Bitmap bitmap = BitmapLoader.decodeBitmap(ads.Image.array());
		image.setImageBitmap(bitmap);
		image.setOnClickListener(new FreeAdClickListener(this, ads));
		return image;
	}
}
