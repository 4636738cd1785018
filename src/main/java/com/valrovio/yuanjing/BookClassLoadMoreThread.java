package com.valrovio.yuanjing;

import android.os.Message;

/**
 * Advances the page number before requesting, so each run fetches the page after the last one
 * loaded.
 */
class BookClassLoadMoreThread extends Thread {

	final RefreshListenerAdapter host;

	BookClassLoadMoreThread(RefreshListenerAdapter host) {
		this.host = host;
	}

	@Override
	public void run() {

		host.outer.pageNumber++;

		host.outer.bookClassInfo = host.outer.client.getClassBook(host.outer.bookType, host.outer.pageNumber, "2");
		host.outer.bookList = host.outer.bookClassInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		host.outer.handler.sendMessage(msg);
	}
}
