package com.valrovio.view;

import android.content.Intent;
import android.view.View;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.yuanjing.BookDetailActivty;

class BookViewClickListener implements View.OnClickListener {
	
	final HomeChoseClassViewLayout layout;
	
	private final XBookInfo bookInfo;
	
	BookViewClickListener(HomeChoseClassViewLayout homeChoseClassViewLayout, XBookInfo bookInfo) {
		this.layout = homeChoseClassViewLayout;
		this.bookInfo = bookInfo;
	}

	/**
	 * Opens the detail screen with this book under the "mXBookInfoB" extra, so the receiving
	 * activity must read that same key.
	 */
	public void onClick(View v) {
		Intent intent = new Intent(layout.context, BookDetailActivty.class);
		intent.putExtra("mXBookInfoB", bookInfo);
		layout.context.startActivity(intent);
	}

}
