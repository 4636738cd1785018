/*
 * Shows the splash layout and lets SplashHandler handle MSG_GO_HOME, which is posted to arrive
 * 2000 ms after creation.
 */
package com.valrovio.yuanjing;

import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends BaseActivity {

	private static final int MSG_GO_HOME = 100;
	private static final int DELAY_MILLIS = 2000;

	private Handler handler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		handler.sendEmptyMessageDelayed(MSG_GO_HOME, DELAY_MILLIS);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending message so it is not delivered after destruction.
		handler.removeMessages(MSG_GO_HOME);
	}

}
