/*
 * Confirm listener of the VIP dialog on the comment screen. It hands the activity to the app-wide
 * WeChat pay manager and requests a prepay order.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

import com.valrovio.app.AppApplication;

class WxPayConfirmListener implements DialogInterface.OnClickListener {

	final CommentBookActivity activity;
	private final MessageDialog dialog;

	WxPayConfirmListener(CommentBookActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog passed in at construction, which need not be the one given to
		// onClick, and then starts WeChat pay for the VIP month.
		this.dialog.dismiss();
		// The pay manager gets this activity through init before requestPrepay is called. The
		// manager is shared through AppApplication, so the last activity passed in is the one it
		// holds.
		AppApplication.getInstance().wxPayManager.init(activity);
		AppApplication.getInstance().wxPayManager.requestPrepay();

	}

}
