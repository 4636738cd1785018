/*
 * Updates a pull-to-refresh list's header on the UI thread from message codes sent by its worker
 * threads. Code 0 shrinks the header by one animation step. Code 1 enters the refreshing state and
 * starts a RefreshListLoadThread. Code 2 resets the header without loading. Code 3 ends a refresh
 * and passes the loaded data to the listener. RefreshListScrollThread sends 0 repeatedly and then
 * either 1 or 2; the load thread sends 3.
 */
package com.valrovio.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrovio.yuanjing.R;

import java.util.Date;

class RefreshListHandler extends Handler {

	final RefreshListView layout;

	RefreshListHandler(RefreshListView refreshListView) {
		this.layout = refreshListView;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Each message cuts the top padding to three quarters, truncated to an int; for
			// example, 200 becomes 150, then 112, then 84. RefreshListScrollThread repeats this
			// until the padding is 1 or less.
			layout.headerView.setPadding(layout.headerView.getPaddingLeft(), (int) (layout.headerView.getPaddingTop() * 0.75f),
					layout.headerView.getPaddingRight(), layout.headerView.getPaddingBottom());
			break;
		case 1:
			layout.headerText.setText("正在加载...");
			layout.headerProgress.setVisibility(View.VISIBLE);
			layout.pullDownArrow.setVisibility(View.GONE);
			layout.releaseArrow.setVisibility(View.GONE);
			layout.headerState = RefreshListView.STATE_REFRESHING;
			// getData runs on a separate thread so the UI thread is not blocked while data loads.
			new RefreshListLoadThread(this).start();
			break;
		case 2:
			layout.headerText.setText("下拉刷新");
			layout.headerProgress.setVisibility(View.INVISIBLE);
			layout.pullDownArrow.setVisibility(View.VISIBLE);
			layout.releaseArrow.setVisibility(View.GONE);
			layout.headerView.setPadding(layout.headerView.getPaddingLeft(), 0, layout.headerView.getPaddingRight(),
					layout.headerView.getPaddingBottom());
			layout.headerState = RefreshListView.STATE_IDLE;
			// Selecting position 1 scrolls the list to its second row once the header collapses.
			layout.setSelection(1);
			break;
		case 3:
			layout.headerText.setText("下拉刷新");
			layout.headerProgress.setVisibility(View.INVISIBLE);
			layout.pullDownArrow.setVisibility(View.VISIBLE);
			layout.releaseArrow.setVisibility(View.GONE);
			// Only a finished refresh, code 3, stamps the last-update time; a plain reset, code 2,
			// leaves it as it was.
			layout.lastUpdateText.setText(
					layout.getContext().getString(R.string.app_list_header_refresh_last_update, layout.dateFormat.format(new Date())));
			layout.headerView.setPadding(layout.headerView.getPaddingLeft(), 0, layout.headerView.getPaddingRight(),
					layout.headerView.getPaddingBottom());
			layout.headerState = RefreshListView.STATE_IDLE;
			layout.setSelection(1);
			if (layout.refreshListener != null) {
				// setData runs here on the UI thread, with the refreshData that the load thread
				// stored before sending code 3.
				layout.refreshListener.setData(layout.refreshData);
			}
			break;
		}
	}

}
