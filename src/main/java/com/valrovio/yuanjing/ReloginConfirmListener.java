/*
 * Positive-button listener for the re-login dialog. It logs the account out through the activity,
 * then closes the dialog.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class ReloginConfirmListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	private final MessageDialog dialog;
	
	ReloginConfirmListener(RegisterActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog   = dialog;
	}

	/**
	 * The which argument is ignored. doLogout runs before dismiss, and it is the dialog given at
	 * construction that gets closed.
	 */
	public void onClick(DialogInterface dialogInterface, int which) {
		this.activity.doLogout();
		dialog.dismiss();
	}
}
