package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the float-banner ad SDK's listener type; the stand-in SDK sends it no events.
 */
public interface IQhAdEventListener {
}
