/*
 * Load-more callback for the message list: every onLoadMore starts a new MessageRefreshThread.
 * getData returns null and setData ignores its argument.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class MessageRefreshListener implements RefreshUpListView.OnRefreshListener {
	final MessageListActivity activity;
	
	MessageRefreshListener(final MessageListActivity activity) {
		this.activity = activity;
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
		new MessageRefreshThread(this).start();
	}
}
