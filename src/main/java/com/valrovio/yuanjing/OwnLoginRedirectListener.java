/*
 * Positive button of OwnActivity's login prompt: it dismisses the stored dialog and starts
 * RegisterActivity for a result. The request code is OwnActivity.REQUEST_LOGIN, so the answer can
 * be matched in OwnActivity's result callback.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.MessageDialog;

class OwnLoginRedirectListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	private final MessageDialog dialog;
	
	OwnLoginRedirectListener(final OwnActivity activity, final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialog.dismiss();
		Intent intent = new Intent(activity.activity, RegisterActivity.class);			
		activity.startActivityForResult(intent, OwnActivity.REQUEST_LOGIN);
	}
}
