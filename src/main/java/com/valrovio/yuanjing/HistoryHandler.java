/*
 * Handles LOAD_MESSAGE for HistoryBookFragment by rebinding the list from the static bookList. The
 * store link shows only when the shelf is empty. Each message creates a new adapter and new item
 * listeners and hides the progress bar. A null bookList leaves every view untouched.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.BookShelfAdapter;

class HistoryHandler extends Handler {
	final HistoryBookFragment fragment;
	
	HistoryHandler(final HistoryBookFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {	
		case HistoryBookFragment.LOAD_MESSAGE:
			if (HistoryBookFragment.bookList != null) {
				if (HistoryBookFragment.bookList.size() > 0) {
					fragment.storeLinkView.setVisibility(View.GONE);
				} else {
					fragment.storeLinkView.setVisibility(View.VISIBLE);
				}
				// Example: with 3 books the footer is reset, while 10 or more leave it as it was.
				if (HistoryBookFragment.bookList.size() < 10) {
					fragment.listView.onFooterReset();
				}
				fragment.adapter = new BookShelfAdapter(fragment.context,
						HistoryBookFragment.bookList);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.setOnItemClickListener(fragment.new BookClickListener());
				fragment.listView.setLongClickable(true);
				fragment.listView.setOnItemLongClickListener(fragment.new BookLongClickListener());
				fragment.progressBar.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
