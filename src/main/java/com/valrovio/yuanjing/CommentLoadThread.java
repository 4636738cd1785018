/*
 * On a worker thread, fetches comments for the activity's bookName, pageNumber and lastComment. It
 * hands the result to the comment fragment, which signals its own handler, and then sends message
 * 1 to the count handler.
 */
package com.valrovio.yuanjing;

import android.os.Message;

// 异步方式加载处理类
class CommentLoadThread extends Thread {

	final CommentBookActivity activity;

	CommentLoadThread(CommentBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.commentInfo = activity.client.getCommentInfo(activity.bookName, activity.pageNumber,
				activity.lastComment);
		activity.commentFragment.setCommentInfo(activity.commentInfo);
		Message msg = new Message();
		msg.what = 1;
		activity.commentHandler.sendMessage(msg);
	}

}
