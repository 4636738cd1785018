/*
 * A load-more worker for BookClassListFragment. It increments pageNumber before fetching, so page
 * 1 becomes 2, and uses "1" like the initial load. It replaces bookList with just the new page and
 * sends message 1 so the handler appends it.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class BookClassRefreshThread extends Thread {

	final BookClassRefreshListener listener;

	BookClassRefreshThread(BookClassRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

		listener.fragment.pageNumber++;

		listener.fragment.classInfo = listener.fragment.client.getClassBook(listener.fragment.classBookType,
				listener.fragment.pageNumber, "1");
		listener.fragment.bookList = listener.fragment.classInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		listener.fragment.handler.sendMessage(msg);

	}

}
