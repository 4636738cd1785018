package com.valrovio.yuanjing;

import android.util.Log;

import ads.view.AdView;

class BaseFragmentAdListener implements AdView.AdListener {
	final BaseFragmentActivity activity;
	
	 BaseFragmentAdListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void onAdClick() {
		 Log.e("BaseFragmentActivity", "load failure");
	 }

	 @Override
	 public void onAdShow() {
		 Log.e("BaseFragmentActivity", "load success");
	 }

	 @Override
	 public void onAdDownload() {
		 Log.e("BaseFragmentActivity", "on click");
	 }
	 @Override
	 public void onAdClose() {
		 Log.e("BaseFragmentActivity", "on show");
	 }
	 @Override
	 public void onAdInstall() {
		 Log.e("BaseFragmentActivity", "leave app");

		    }
}
