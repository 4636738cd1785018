package com.valrovio.yuanjing;

import android.os.Message;

class ResearchBookLoadThread extends Thread {
	final ResearchBookRefreshListener owner;

	ResearchBookLoadThread(ResearchBookRefreshListener paramResearchBookRefreshListener) {
		owner = paramResearchBookRefreshListener;
	}
	
	public void run() {
		owner.activity.pageIndex = owner.activity.pageIndex + 1;
		owner.activity.classInfo = owner.activity.peopleSystem.getResearchClassBook(owner.activity.keyword,
				owner.activity.pageIndex, "1");
		ResearchBookActivity.bookList = owner.activity.classInfo.getXBookInfoList();
		Message msg = new Message();
		msg.what = 1;
		owner.activity.handler.sendMessage(msg);
	}
	
	
}
