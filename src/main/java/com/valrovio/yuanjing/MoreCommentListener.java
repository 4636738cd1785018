package com.valrovio.yuanjing;

import android.content.Intent;
import android.view.View;

class MoreCommentListener  implements View.OnClickListener {
	final BookDetailHandler owner;
	
	 MoreCommentListener(BookDetailHandler paramBookDetailHandler) {
		owner = paramBookDetailHandler;
	}
	
	public void onClick(View paramView) {
		Intent localIntent = new Intent(owner.activity.activity, CommentBookActivity.class);
		localIntent.putExtra("bookname", owner.activity.title);
		owner.activity.startActivityForResult(localIntent, 2);
	}
}
