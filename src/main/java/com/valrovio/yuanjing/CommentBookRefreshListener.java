/*
 * Connects the comment list's load-more callback to CommentBookRefreshThread, starting a new
 * thread for each onLoadMore. getData returns null and setData ignores its argument.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class CommentBookRefreshListener implements RefreshUpListView.OnRefreshListener {

	final CommentBookListFragment fragment;

	CommentBookRefreshListener(CommentBookListFragment fragment) {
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

		new CommentBookRefreshThread(this).start();
	}
}
