/*
 * Replaces the static check with a fixed false that ignores both arguments. It is bound by class
 * name because the class is not part of the public SDK.
 */
package com.valrovio.yuanjing.shadows;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host set-up: the real LocalActivityManager asks this authority about every tab intent and
 * meets a null system context under Robolectric. No intent of this app is a sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
		isInAndroidSdk = false)
public class NoSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
