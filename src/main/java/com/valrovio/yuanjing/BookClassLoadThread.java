package com.valrovio.yuanjing;

import android.os.Message;

// 异步方式加载处理类
class BookClassLoadThread extends Thread {

	final BookClassUpdatedListFragment holder;

	BookClassLoadThread(BookClassUpdatedListFragment holder) {
		this.holder = holder;
	}

	@Override
	public void run() {

		// Fetches the current page without advancing it. The result goes through the fragment's
		// bookList, and message 1 tells the handler to read it.
		holder.bookClassInfo = holder.client.getClassBook(holder.bookType, holder.pageNumber, "2");
		holder.bookList = holder.bookClassInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		holder.handler.sendMessage(msg);
	}
}
