/*
 * Worker-thread body started by AlipayPayClickListener. It passes the pay info to Alipay's
 * PayTask.pay and posts the returned result string to the activity's handler as message 1, which
 * is parsed there.
 */
package com.valrovio.yuanjing;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	final AlipayPayClickListener listener;
	private final String payInfo;
	
	AlipayPayRunnable(final AlipayPayClickListener listener, final String payInfo) {
		this.listener = listener;
		this.payInfo = payInfo;
	}
	
	@Override
	public void run() {
		PayTask alipay = new PayTask(listener.activity);
		String result = alipay.pay(this.payInfo);
		
		Message msg = new Message();
		// Code 1 is the only code that AlipayResultHandler acts on.
		msg.what = 1;
		msg.obj = result;
		listener.activity.handler.sendMessage(msg);
	}

}
