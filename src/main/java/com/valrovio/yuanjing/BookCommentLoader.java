/*
 * Background thread that fetches page 1 of the comments for the activity's title and book path. It
 * stores the result in the activity's commentInfo field.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class BookCommentLoader extends Thread {
	final BookDetailActivty activity;
	
	BookCommentLoader(BookDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The field is assigned before the message is sent, so the handler of what 2 finds it
		// filled.
		activity.commentInfo = activity.client.getCommentInfo(activity.title,1,activity.bookPath);
		
		Message message = new Message();
		// The UI handler tells messages apart by what; 2 marks comments as loaded.
		message.what = 2;
		activity.uiHandler.sendMessage(message);

	}
}
