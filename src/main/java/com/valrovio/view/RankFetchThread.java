/*
 * Fetches the rank book list for the layout's current pageIndex off the UI thread. It stores the
 * result in the layout and in the static bookList, then sends message 2 so RankListHandler shows
 * it.
 */
package com.valrovio.view;

import android.os.Message;

class RankFetchThread extends Thread {
	
	final HomeRankViewLayout layout;
	
	RankFetchThread(HomeRankViewLayout homeRankViewLayout) {
		this.layout = homeRankViewLayout;
	}
	
	public void run() {
		layout.classInfo = layout.client.getRankBookList(layout.pageIndex,"1");
		HomeRankViewLayout.bookList = layout.classInfo.getXBookInfoList();

		Message message = new Message();
		message.what = 2;
		layout.handler.sendMessage(message);
	}

}
