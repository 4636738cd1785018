/*
 * Calls the refresh listener's getData off the UI thread, stores the result in refreshData, and
 * then sends message 3 so the list's handler finishes the refresh. With no listener, refreshData
 * is left unchanged and message 3 is still sent.
 */
package com.valrovio.view;

import android.os.Message;

class RefreshListLoadThread extends Thread {

	final RefreshListHandler handler;

	RefreshListLoadThread(RefreshListHandler refreshListHandler) {
		this.handler = refreshListHandler;
	}

	public void run() {
		if (handler.layout.refreshListener != null) {
			handler.layout.refreshData = handler.layout.refreshListener.getData();
		}
		Message message = handler.layout.handler.obtainMessage();
		message.what = 3;
		handler.layout.handler.sendMessage(message);
	}

}
