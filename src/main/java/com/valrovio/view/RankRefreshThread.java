/*
 * Fetches the next page of the rank list for load-more. It increments pageIndex before the
 * request, so a layout on page 1 asks for page 2. It then stores the result like RankFetchThread
 * and sends message 2 to the layout's handler.
 */
package com.valrovio.view;

import android.os.Message;

class RankRefreshThread extends Thread {
	
	final HomeRankRefresher refresher;
	
	RankRefreshThread(HomeRankRefresher homeRankRefresher) {
		this.refresher = homeRankRefresher;
	}
	
	public void run(){
		refresher.layout.pageIndex ++;
		refresher.layout.classInfo =  refresher.layout.client.getRankBookList(refresher.layout.pageIndex,"1");
		// bookList now holds only the new page; RankListHandler appends it to the existing
		// adapter.
		HomeRankViewLayout.bookList = refresher.layout.classInfo.getXBookInfoList();
		
		Message message = new Message();
		message.what = 2;
		refresher.layout.handler.sendMessage(message);
	}

}
