/*
 * Shows a fetched page of rank books on the UI thread when message 2 arrives from RankFetchThread
 * or RankRefreshThread. It reads the static bookList and the layout's classInfo, which those
 * threads fill before sending.
 */
package com.valrovio.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvatra.xmanager.common.XBookInfo;

import app.adapter.BookListAdapter;

class RankListHandler extends Handler {
	
	final HomeRankViewLayout layout;
	
	RankListHandler(HomeRankViewLayout homeRankViewLayout) {
		this.layout = homeRankViewLayout;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 2:

			if (HomeRankViewLayout.bookList != null) {
				// A page of fewer than 10 books is taken as the last one, so further loading is
				// locked and the footer is reset.
				if (HomeRankViewLayout.bookList.size() < 10) {
					layout.listView.isLoadLocked = true;
					layout.listView.resetFooterView();
				}

				// Image bytes are matched to books by index, so XBookImage must have at least as
				// many entries as bookList, in the same order.
				for (int i = 0; i < HomeRankViewLayout.bookList.size(); i++) {
					((XBookInfo) HomeRankViewLayout.bookList.get(i)).setDepartContent(
							layout.classInfo.XBookImage.get(i).Image.array());
				}
				
				// The first page creates the adapter, wires item clicks and hides the progress
				// bar. Later pages are appended, and the list's load state is reset so another
				// load-more can start.
				if (layout.adapter == null) {
					layout.adapter = new BookListAdapter(layout.context,
							HomeRankViewLayout.bookList);
					layout.listView.setAdapter(layout.adapter);
					layout.listView.setOnItemClickListener(layout.new BookClickListener());
					layout.progressBar.setVisibility(View.GONE);
				} else {
					layout.adapter.addItems(HomeRankViewLayout.bookList);
					layout.listView.loadState = 0;
					layout.listView.canLoadMore = false;
				}
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
