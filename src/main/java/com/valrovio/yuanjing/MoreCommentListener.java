/*
 * Same action as CommentButtonListener, reached through the handler: opens CommentBookActivity
 * with the title under "bookname" and request code 2.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.view.View;

class MoreCommentListener  implements View.OnClickListener {
	final BookDetailHandler handler;
	
	 MoreCommentListener(BookDetailHandler handler) {
		this.handler = handler;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(handler.activity.activity, CommentBookActivity.class);
		intent.putExtra("bookname", handler.activity.title);
		handler.activity.startActivityForResult(intent, 2);
	}
}
