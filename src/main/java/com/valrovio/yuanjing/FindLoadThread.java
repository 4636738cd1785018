/*
 * On a worker thread, fetches the class menu with argument 1 and stores it on the activity.
 * Message 2 is sent only for a non-null menu, so the handler never reads a null classMenu.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class FindLoadThread extends Thread {

	final FindActivity activity;

	FindLoadThread(FindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.classMenu = activity.client.getFindClassMenu(1);
		if (activity.classMenu != null) {
			Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}

}
