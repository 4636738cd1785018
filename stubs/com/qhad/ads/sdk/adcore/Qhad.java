package com.qhad.ads.sdk.adcore;

import android.app.Activity;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhFloatbannerAd;

/**
 * Stand-in for the float-banner ad SDK (ad service, not rebuilt): it never shows an ad.
 */
public class Qhad {

	public enum FLOAT_BANNER_SIZE {
		SIZE_DEFAULT
	}

	public enum FLOAT_LOCATION {
		TOP
	}

	public static IQhFloatbannerAd showFloatbannerAd(Activity activity, String adSpaceId, boolean test,
			FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
		return new IQhFloatbannerAd() {
			public void setAdEventListener(IQhAdEventListener listener) {
			}
		};
	}
}
