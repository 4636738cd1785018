/*
 * Applies MessageLoadThread results to MessageListActivity. Code 1 resets the footer and binds a
 * new MessageAdapter over the static messages list when that list is not null. Code 2 shows the
 * login dialog, and code 3 only hides the progress bar.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.MessageAdapter;

class MessageListHandler extends Handler {
	final MessageListActivity activity;
	
	MessageListHandler(final MessageListActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (MessageListActivity.messages != null) {
				activity.listView.resetFooterView();
				activity.adapter = new MessageAdapter(activity.activity, MessageListActivity.messages);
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
