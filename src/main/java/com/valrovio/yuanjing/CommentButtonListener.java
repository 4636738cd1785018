/*
 * Opens CommentBookActivity with the book title under "bookname", as a request with code 2 so the
 * result returns to the detail screen.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.view.View;

class CommentButtonListener  implements View.OnClickListener {
	final BookDetailActivty activity;
	CommentButtonListener(BookDetailActivty activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(activity.activity,
				CommentBookActivity.class);
		intent.putExtra("bookname", activity.title);
		activity.startActivityForResult(intent, 2);
	}
}
