package com.valrovio.yuanjing;

import android.content.Intent;
import android.view.View;

class CommentButtonListener  implements View.OnClickListener {
	final BookDetailActivty activity;
	CommentButtonListener(BookDetailActivty activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent localIntent = new Intent(activity.activity,
				CommentBookActivity.class);
		localIntent.putExtra("bookname", activity.title);
		activity.startActivityForResult(localIntent, 2);
	}
}
