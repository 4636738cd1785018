/*
 * Starts a load-more request when the list footer is tapped, shows the loading text and progress,
 * and then calls the list's refresh listener if one is set.
 */
package com.valrovio.view;

import android.content.Context;
import android.view.View;

import com.valrovio.yuanjing.R;

class FooterMoreClickListener implements View.OnClickListener {
	
	final RefreshListView list;
	private final Context context;
	
	FooterMoreClickListener(RefreshListView refreshListView, Context context) {
		this.list = refreshListView;
		this.context = context;
	}
	
	public void onClick(View v) {
		String more = context.getString(R.string.app_list_footer_more);
		// A load runs only while the footer shows the "more" text, and switching to the loading
		// text right away keeps repeated taps from calling onLoadMore again.
		if (more.equals(list.footerText.getText())) {
			list.footerText.setText(R.string.app_list_footer_loading);
			list.footerProgress.setVisibility(View.VISIBLE);
			if (list.refreshListener != null) {
				list.refreshListener.onLoadMore();
			}
		}
	}

}
