/*
 * Applies PayListLoadThread results to PayListActivity. Code 1 resets the footer and binds a new
 * PayListAdapter over the static payList when that list is not null. Code 2 shows the login
 * dialog, and code 3 only hides the progress bar.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.PayListAdapter;

class PayListHandler extends Handler {
	final PayListActivity activity;
	
	PayListHandler(final PayListActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (PayListActivity.payList != null) {
				activity.listView.resetFooterView();
				activity.adapter = new PayListAdapter(activity.activity, PayListActivity.payList);
				activity.listView.setAdapter(activity.adapter);
				activity.progressBar.setVisibility(View.GONE);
			}
			break;
		case 2:
			activity.showLoginDialog();
			break;
		case 3:
			activity.progressBar.setVisibility(View.GONE);
			break;	
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
