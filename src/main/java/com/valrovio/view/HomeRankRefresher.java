/*
 * Rank-list refresh listener that acts only on load-more: each onLoadMore starts a
 * RankRefreshThread to fetch the next page off the UI thread, while getData returns null and
 * setData ignores its argument.
 */
package com.valrovio.view;

class HomeRankRefresher implements RefreshUpListView.OnRefreshListener {
	
	final HomeRankViewLayout layout;

	HomeRankRefresher(HomeRankViewLayout homeRankViewLayout) {
		this.layout = homeRankViewLayout;
	}

	@Override
	public Object getData() {
		return null;
	}

	@Override
	public void setData(Object d) {

	}

	@Override
	public void onLoadMore() {

		new RankRefreshThread(this).start();
	}

}
