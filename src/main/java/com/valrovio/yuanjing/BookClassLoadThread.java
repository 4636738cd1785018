package com.valrovio.yuanjing;

import android.os.Message;

// 异步方式加载处理类
class BookClassLoadThread extends Thread {

	final BookClassUpdatedListFragment fragment;

	BookClassLoadThread(BookClassUpdatedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		// Fetches the current page without advancing it. The result goes through the fragment's
		// bookList, and message 1 tells the handler to read it.
		fragment.bookClassInfo = fragment.client.getClassBook(fragment.bookType, fragment.pageNumber, "2");
		fragment.bookList = fragment.bookClassInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}
}
