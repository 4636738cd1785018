/*
 * Logs each banner ad event to the error log under the "BaseActivity" tag; no event changes app
 * state.
 */
package com.valrovio.yuanjing;

import android.util.Log;

import ads.view.AdView;

class BaseActivityAdListener implements AdView.AdListener {
	/**
	 * Held but never read by any callback; the listener only logs.
	 */
	final BaseActivity activity;
	
	 BaseActivityAdListener(BaseActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void onAdFailed() {
		 Log.e("BaseActivity", "load failure");
	 }

	 @Override
	 public void onAdLoaded() {
		 Log.e("BaseActivity", "load success");
	 }

	 @Override
	 public void onAdClick() {
		 Log.e("BaseActivity", "on click");
	 }
	 @Override
	 public void onAdShow() {
		 Log.e("BaseActivity", "on show");
	 }
	 @Override
	 public void onAdLeaveApp() {
		 Log.e("BaseActivity", "leave app");

		    }
}
