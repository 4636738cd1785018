/*
 * A load-more worker for comments. It increments pageNumber and fetches that page by bookName and
 * bookId, overwriting commentInfo. It then sends message 2 so the handler appends rather than
 * replaces.
 */
package com.valrovio.yuanjing;

import android.os.Message;

class CommentBookRefreshThread extends Thread {

	final CommentBookRefreshListener listener;

	CommentBookRefreshThread(CommentBookRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

		listener.fragment.pageNumber++;

		listener.fragment.commentInfo = listener.fragment.client.getCommentInfo(listener.fragment.bookName,
				listener.fragment.pageNumber, listener.fragment.bookId);
		Message msg = new Message();
		msg.what = 2;
		listener.fragment.handler.sendMessage(msg);

	}

}
