/*
 * Connects the book list's load-more callback to BookClassRefreshThread, starting a new thread for
 * each onLoadMore. getData returns null and setData ignores its argument.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class BookClassRefreshListener implements RefreshUpListView.OnRefreshListener {

	final BookClassListFragment fragment;

	BookClassRefreshListener(BookClassListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object getData() {
		return null;
	}

	@Override
	public void setData(Object result) {

	}

	@Override
	public void onLoadMore() {

		new BookClassRefreshThread(this).start();
	}
}
