/*
 * Fetches the next page of search results off the UI thread, stores it on the activity and the
 * static bookList, then sends message 1 so ResearchBookHandler appends it.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class ResearchBookLoadThread extends Thread {
	final ResearchBookRefreshListener listener;

	ResearchBookLoadThread(ResearchBookRefreshListener listener) {
		this.listener = listener;
	}
	
	public void run() {
		// The page is advanced before the request: page 1 asks for page 2.
		listener.activity.pageIndex = listener.activity.pageIndex + 1;
		listener.activity.classInfo = listener.activity.peopleSystem.getResearchClassBook(listener.activity.keyword,
				listener.activity.pageIndex, "1");
		ResearchBookActivity.bookList = listener.activity.classInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		listener.activity.handler.sendMessage(msg);
	}
	
	
}
