/*
 * Loads the message list in the background. It fetches message info for the logged-in user's name,
 * or for the fixed name "游客" when nobody is logged in. It stores the result on the activity and in
 * the static MessageListActivity.messages, then posts code 1 so MessageListHandler binds the list.
 */
package com.valrovio.yuanjing;

import android.os.Message;

import com.valrovio.app.AppApplication;

class MessageLoadThread extends Thread {
	final MessageListActivity activity;
	
	MessageLoadThread(final MessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (AppApplication.getInstance().isLoggedIn()) {
			activity.messageInfo = activity.client.getMessageClassInfo(AppApplication.getInstance()
					.getPeopleInfo().getPeopleName());
			// The static list is assigned before the message is sent, because the handler reads it
			// on arrival.
			MessageListActivity.messages = activity.messageInfo.mXMessageInfo;
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else {
			activity.messageInfo = activity.client.getMessageClassInfo("游客");
			MessageListActivity.messages = activity.messageInfo.mXMessageInfo;
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}
}
