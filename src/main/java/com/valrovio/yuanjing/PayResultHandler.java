/*
 * Handles a payment result on the UI thread. Message 1 carries the raw result string. A status of
 * "9000" opens the monthly service for the current user, adds days to that user and shows the VIP
 * dialog; other statuses do nothing.
 */
package com.valrovio.yuanjing;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pay.AlipayResult;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

class PayResultHandler extends Handler {
	final BookDetailActivty activity;
	
	PayResultHandler(BookDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayResult payResult = new AlipayResult((String) msg.obj);

			 payResult.getResult();
			 String resultStatus = payResult.getResultStatus();
			 
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// If the client cannot be built, the stack trace is printed and the old
				// activity.client is still used below.
				try {
					activity.client = new PeopleServiceImpl();
				} catch (PeopleSystemException e) {
					e.printStackTrace();
				}
				String name = AppApplication.getInstance().getPeopleInfo()
						.getPeopleName();
				activity.client.openMonthService(name, "daiding",
						"成功支付", "aaa", "alipay", null);
				AppApplication.getInstance().getPeopleInfo().addleftdays();
				activity.showVipDialog();
				
			} else {
				TextUtils.equals(resultStatus, "8000");
			}
			break;
		}

		default:
			break;
		}
	}
}
