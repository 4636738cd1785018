/*
 * Starts an Alipay payment when the dialog button is pressed. It closes the dialog first. It then
 * joins the stored order text with the partner and seller values from the current user's info
 * through the application helper. Finally it hands the result to an AlipayPayRunnable on a new
 * thread.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import com.valrovio.app.AppApplication;
import app.dialog.MessageDialog;

class AlipayPayClickListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	private final MessageDialog dialog;
	private final String orderInfo;
	
	AlipayPayClickListener(final OwnActivity activity, final MessageDialog dialog, final String orderInfo) {
		this.activity = activity;
		this.dialog = dialog;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {			
		dialog.dismiss();
			
		String Alipartner = AppApplication.getInstance().getPeopleInfo().getALIPARTNER();
		String Aliseller = AppApplication.getInstance().getPeopleInfo().getALISELLER();
			
		String orderInfo = AppApplication.getInstance().helper.buildPayInfo(this.orderInfo,
				Alipartner, Aliseller);
		// The pay call runs off the UI thread, and every click starts its own thread with the
		// prepared text.
		Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

}
