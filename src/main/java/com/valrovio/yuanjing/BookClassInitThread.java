/*
 * On a worker thread, fetches the first page of books for the fragment's class type, using "1" as
 * the third argument. It stores classInfo and bookList on the fragment, then sends message 1 to
 * the fragment's handler.
 */
package com.valrovio.yuanjing;

import android.os.Message;

// 异步方式加载处理类
class BookClassInitThread extends Thread {

	final BookClassListFragment fragment;

	BookClassInitThread(BookClassListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.classInfo = fragment.client.getClassBook(fragment.classBookType, fragment.pageNumber, "1");
		fragment.bookList = fragment.classInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}

}
