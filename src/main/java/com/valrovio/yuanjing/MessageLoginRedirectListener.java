/*
 * Positive button of MessageListActivity's login prompt: it dismisses the stored dialog and starts
 * RegisterActivity for a result with request code 1. The activity's result callback then receives
 * the outcome under that code.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.MessageDialog;

class MessageLoginRedirectListener implements DialogInterface.OnClickListener {
	final MessageListActivity activity;
	private final MessageDialog dialog;
	
	MessageLoginRedirectListener(final MessageListActivity activity, final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialog.dismiss();
		Intent intent = new Intent(activity.activity, RegisterActivity.class);		
		activity.startActivityForResult(intent, 1);
	}

}
