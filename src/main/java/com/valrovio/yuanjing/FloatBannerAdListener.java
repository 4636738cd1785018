/*
 * Ad event listener bound to the activity that shows the floating banner. One instance type serves
 * both base activity classes.
 */
package com.valrovio.yuanjing;

import android.app.Activity;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;

/**
 * 浮动横幅广告的事件监听 (BaseActivity 与 BaseFragmentActivity 共用)
 */
class FloatBannerAdListener implements IQhAdEventListener {
	final Activity activity;

	FloatBannerAdListener(Activity activity) {
		this.activity = activity;
	}
}
