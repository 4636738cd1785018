/*
 * Handles message 1 from the book list's worker threads. For each book it copies image bytes from
 * classInfo into that XBookInfo. The first result creates the adapter, sets the click listener and
 * hides the spinner, and later pages are appended. A short page locks further loading.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.BookListAdapter;

import com.obvatra.xmanager.common.XBookInfo;

// 通过Message对象来刷新界面的Handler类
class BookClassListHandler extends Handler {

	final BookClassListFragment fragment;

	BookClassListHandler(BookClassListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {

			if (fragment.bookList != null) {

				// A page of fewer than 10 books is treated as the last one. For example, 7 books
				// set isLoadLocked and reset the footer, while exactly 10 leave loading open.
				if (fragment.bookList.size() < 10) {

					fragment.listView.isLoadLocked = true;
					fragment.listView.resetFooterView();
				}

				// Book i gets image i, so classInfo.XBookImage must be in the same order as
				// bookList and at least as long.
				for (int i = 0; i < fragment.bookList.size(); i++) {

					((XBookInfo) fragment.bookList.get(i)).setDepartContent(fragment.classInfo.XBookImage
							.get(i).Image.array());
				}

				// The first result builds the adapter and hides the spinner. Later pages are
				// appended to the adapter.
				if (fragment.adapter == null) {
					// 创建适配器，并配置到ListView里
					fragment.adapter = new BookListAdapter(fragment.context, fragment.bookList);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.setOnItemClickListener(fragment.new BookItemClickListener());

					fragment.progressBar.setVisibility(View.GONE);

				} else {

					// bookList holds only the newly fetched page, because each thread replaces it,
					// so only new items are appended.
					fragment.adapter.addItems(fragment.bookList);

					// 重置底部加载view的状态
					fragment.listView.loadState = 0;
					fragment.listView.canLoadMore = false;

				}

			}
			break;
		}
		}
		super.handleMessage(msg);
	}

}
