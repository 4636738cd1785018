/*
 * Logs each banner ad event from BaseFragmentActivity.initBannerAd under the
 * "BaseFragmentActivity" tag, with no other effect.
 */
package com.valrovio.yuanjing;

import android.util.Log;

import ads.view.AdView;

class BaseFragmentAdListener implements AdView.AdListener {
	/**
	 * Kept, but none of the callbacks use it.
	 */
	final BaseFragmentActivity activity;
	
	 BaseFragmentAdListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void onAdFailed() {
		 Log.e("BaseFragmentActivity", "load failure");
	 }

	 @Override
	 public void onAdLoaded() {
		 Log.e("BaseFragmentActivity", "load success");
	 }

	 @Override
	 public void onAdClick() {
		 Log.e("BaseFragmentActivity", "on click");
	 }
	 @Override
	 public void onAdShow() {
		 Log.e("BaseFragmentActivity", "on show");
	 }
	 @Override
	 public void onAdLeaveApp() {
		 Log.e("BaseFragmentActivity", "leave app");

		    }
}
