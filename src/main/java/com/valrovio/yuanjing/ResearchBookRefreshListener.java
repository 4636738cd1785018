/*
 * Connects the list's load-more event to ResearchBookLoadThread; getData and setData are left
 * empty.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class ResearchBookRefreshListener implements RefreshUpListView.OnRefreshListener{
	final ResearchBookActivity activity;
	ResearchBookRefreshListener(ResearchBookActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object getData() {
		
		return null;
	}

	@Override
	public void setData(Object arg0) {
		
	}

	@Override
	public void onLoadMore() {

		new ResearchBookLoadThread(this).start();
	}
}
