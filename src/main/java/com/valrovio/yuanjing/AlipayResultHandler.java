/*
 * Receives the Alipay result that AlipayPayRunnable posts as message 1 and parses its status. Only
 * status "9000" leads anywhere: it records a service opening for the current user, increments the
 * user's remaining days, refreshes the user info and shows the success dialog. Other statuses and
 * other message codes change nothing.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.client.PeopleServiceImpl;
import pay.AlipayResult;

class AlipayResultHandler extends Handler {
	final OwnActivity activity;
	
	AlipayResultHandler(final OwnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AlipayResult alipayResult = new AlipayResult((String) msg.obj);
			alipayResult.parse();
			String resultStatus = alipayResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				try {
					// A new client replaces peopleSystem on every success. If construction throws,
					// the exception is only printed, and the call below uses whatever
					// activity.peopleSystem held before.
					activity.peopleSystem = new PeopleServiceImpl();
				} catch (PeopleSystemException e) {
					e.printStackTrace();
				}
				String username = AppApplication.getInstance().getPeopleInfo().getPeopleName();
				// The record is keyed by the current user's name, and all other arguments are
				// fixed literals.
				activity.peopleSystem.openMonthService(username, "daiding",
						String.valueOf("成功支付"), "aaa", "alipay", null);
				AppApplication.getInstance().getPeopleInfo().addleftdays();
				activity.refreshUserInfo();
				activity.showVipSuccessDialog();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				
			} else {
				
			}
			break;
		default:
			break;
		}
	};
}
