/*
 * Dialog button handler for OwnActivity. It dismisses the MessageDialog given at construction, not
 * the DialogInterface passed to onClick.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class OwnConfirmListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	private final MessageDialog dialog;
	
	OwnConfirmListener(final OwnActivity activity, final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialog.dismiss();
	}
}
