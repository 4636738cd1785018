/*
 * Runs an Alipay payment for the given order string and posts the raw result string back to the
 * activity's payResultHandler in a message with what set to 1.
 */
package com.valrovio.yuanjing;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayOrderTask implements Runnable {
	final BookDetailActivty activity;

	private final String payInfo;

	AlipayOrderTask(BookDetailActivty activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask aliPay = new PayTask(activity);
		// 调用支付接口
		String result = aliPay.pay(payInfo);

		// The message carries the result string unparsed, and payResultHandler is left to
		// interpret it.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.payResultHandler.sendMessage(msg);
	}
}
