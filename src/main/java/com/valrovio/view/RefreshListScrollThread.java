/*
 * Collapses a pull-to-refresh header by sending shrink messages to the list's handler every 5 ms
 * until the top padding is 1 or less. It then sends one final message that either starts the
 * refresh or resets the header.
 */
package com.valrovio.view;

import android.os.Message;

class RefreshListScrollThread extends Thread {
	
	final RefreshListView list;
	
	RefreshListScrollThread(RefreshListView refreshListView) {
		this.list = refreshListView;
	}

	public void run() {
		// Each message 0 takes a quarter off the padding on the UI thread, and this loop re-reads
		// the padding to decide whether more steps are needed.
		while (list.headerView.getPaddingTop() > 1) {
			Message message = list.handler.obtainMessage();
			message.what = 0;
			list.handler.sendMessage(message);
			try {
				sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Message message = list.handler.obtainMessage();
		// Released past the threshold means message 1, which starts a refresh; any other state
		// gets message 2, which resets the header without loading.
		if (list.headerState == RefreshListView.STATE_RELEASE) {
			message.what = 1;
		} else {
			message.what = 2;
		}
		list.handler.sendMessage(message);
	}

}
