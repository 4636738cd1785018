/*
 * Handles message 1 by taking the fragment's newly loaded bookList and attaching each book's image
 * bytes from bookClassInfo by position. It then creates the list adapter on the first load or
 * appends to the existing one. Because it reads and writes the fragment's fields directly,
 * bookList and bookClassInfo must be filled before the message is sent.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.BookListAdapter;

import com.obvatra.xmanager.common.XBookInfo;

import java.util.List;

class BookListHandler extends Handler {
	final BookClassUpdatedListFragment fragment;

	BookListHandler(BookClassUpdatedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			List bookTemp = fragment.bookList;
			if (bookTemp != null) {
				// A page with fewer than 10 items is treated as the last one, so further loading
				// is locked and the footer is reset.
				if (bookTemp.size() < 10) {
					fragment.listView.isLoadLocked = true;
					fragment.listView.resetFooterView();
				}
				for (int i = 0; i < bookTemp.size(); i++) {
					XBookInfo book = (XBookInfo) bookTemp.get(i);
					// Image i is paired with book i, so XBookImage needs at least as many entries
					// as bookList.
					book.setDepartContent(fragment.bookClassInfo.XBookImage.get(
							i).Image.array());
				}
				// The first load sets up the adapter and click listener and hides the progress
				// bar; later pages only append items and reset the list's loading state.
				if (fragment.adapter == null) {
					fragment.adapter = new BookListAdapter(
							fragment.context, bookTemp);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.setOnItemClickListener(fragment.new BookItemClickListener());
					fragment.progressBar.setVisibility(View.GONE);
				} else {
					fragment.adapter.addItems(bookTemp);
					fragment.listView.loadState = 0;
					fragment.listView.canLoadMore = false;
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
