/*
 * Load-more callback for the pay list: every onLoadMore starts a new PayListRefreshThread. getData
 * returns null and setData ignores its argument.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class PayListRefreshListener implements RefreshUpListView.OnRefreshListener {
	final PayListActivity activity;
	
	PayListRefreshListener(final PayListActivity activity) {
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
		new PayListRefreshThread(this).start();
	}
}
