/*
 * When message 1 arrives from CommentLoadThread, this puts the total from
 * activity.commentInfo.getCommentlenth() into countView's label, running on the handler's thread.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;

// 通过Message对象来刷新界面的Handler类
class CommentCountHandler extends Handler {

	final CommentBookActivity activity;

	CommentCountHandler(CommentBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			activity.countView.setText("本书共" + activity.commentInfo.getCommentlenth() + "条评论");
			break;
		}
		}
		super.handleMessage(msg);
	}

}
