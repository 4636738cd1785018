/*
 * Background load of the current user's pay records by name. The static payList is assigned before
 * code 1 is posted, so PayListHandler sees it. There is no logged-in check in this thread.
 */
package com.valrovio.yuanjing;

import android.os.Message;

import com.valrovio.app.AppApplication;

class PayListLoadThread extends Thread {
	final PayListActivity activity;
	
	PayListLoadThread(final PayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.payInfo = activity.peopleSystem.getPayInfo(
			AppApplication.getInstance().getPeopleInfo().getPeopleName());
		PayListActivity.payList = activity.payInfo.mXPayListItemInfo;
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
