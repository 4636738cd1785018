/*
 * A load-more worker for BookClassUpdatedListFragment, reached through its listener. It increments
 * pageNumber first, so page 1 is followed by page 2, fetches that page with "2", stores
 * bookClassInfo and bookList, and sends message 1 to the fragment's handler.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class BookClassLoadMoreThread extends Thread {

	final BookClassUpdatedRefreshListener listener;

	BookClassLoadMoreThread(BookClassUpdatedRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

		listener.fragment.pageNumber++;

		listener.fragment.bookClassInfo = listener.fragment.client.getClassBook(listener.fragment.bookType, listener.fragment.pageNumber, "2");
		listener.fragment.bookList = listener.fragment.bookClassInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		listener.fragment.handler.sendMessage(msg);
	}
}
