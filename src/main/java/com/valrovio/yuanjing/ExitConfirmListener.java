/*
 * Positive-button handler for MainActivity's exit confirmation: it dismisses the stored
 * MessageDialog and then finishes the activity.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final MessageDialog dialog;
	
	ExitConfirmListener(final MainActivity activity, final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialog.dismiss();
		activity.finish();
	}
}
