package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the float-banner ad SDK's banner handle.
 */
public interface IQhFloatbannerAd {

	void setAdEventListener(IQhAdEventListener listener);
}
