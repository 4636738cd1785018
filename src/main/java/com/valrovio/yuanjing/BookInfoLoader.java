package com.valrovio.yuanjing;

import android.os.Message;

class BookInfoLoader extends Thread {
	final BookDetailActivty activity;
	
	BookInfoLoader(BookDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentInfo = activity.client.getCommentInfo(activity.title,1,activity.bookPath);
		
		Message message = new Message();
		message.what = 2;
		activity.uiHandler.sendMessage(message);

	}
}
