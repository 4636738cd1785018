/*
 * Routes bottom menu messages to the activity: what 0 reads, 1 pays, 2 adds to shelf; other values
 * are ignored.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;

class BaseBottomMenuHandler extends Handler {
	final BaseBottomMenuActivity activity;
	
	BaseBottomMenuHandler(BaseBottomMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.readBook();
			break;
		case 1:
			activity.payForRead();
			break;
		case 2:
			activity.addToShelf();
			break;
		}
		super.handleMessage(msg);
	}
}
