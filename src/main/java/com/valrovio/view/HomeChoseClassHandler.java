/*
 * Receives messages for the class-choice layout. Its switch holds only a default branch, so each
 * message passes on to the base Handler.handleMessage.
 */
package com.valrovio.view;

import android.os.Handler;
import android.os.Message;

class HomeChoseClassHandler extends Handler {
	
	final HomeChoseClassViewLayout layout;
	
	HomeChoseClassHandler(HomeChoseClassViewLayout homeChoseClassViewLayout) {
		this.layout = homeChoseClassViewLayout;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
