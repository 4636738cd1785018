/*
 * Forwards message code 1 to MainActivity.autoLogin on the handler's thread. Other codes pass
 * straight to the base Handler.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.autoLogin();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
