/*
 * Load-more callback for the shelf list: every onLoadMore starts a new ShelfRefreshThread. getData
 * returns null and setData ignores its argument.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.ShelfRefreshUpListView;

class ShelfRefreshListener implements ShelfRefreshUpListView.OnRefreshListener {
	final HistoryBookFragment fragment;
	
	ShelfRefreshListener(final HistoryBookFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object getData() {
		return null;
	}

	@Override
	public void setData(Object data) {
		
	}

	@Override
	public void onLoadMore() {
		new ShelfRefreshThread(this).start();
	}
}
