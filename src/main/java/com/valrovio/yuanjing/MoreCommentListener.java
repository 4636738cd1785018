package com.valrovio.yuanjing;

import android.content.Intent;
import android.view.View;

class MoreCommentListener  implements View.OnClickListener {
	final BookDetailHandler handler;
	
	 MoreCommentListener(BookDetailHandler handler) {
		this.handler = handler;
	}
	
	public void onClick(View view) {
		Intent localIntent = new Intent(handler.activity.activity, CommentBookActivity.class);
		localIntent.putExtra("bookname", handler.activity.title);
		handler.activity.startActivityForResult(localIntent, 2);
	}
}
