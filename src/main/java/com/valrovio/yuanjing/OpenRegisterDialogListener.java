/*
 * A button handler that dismisses the MessageDialog given at construction, not the DialogInterface
 * passed to onClick. It then opens RegisterActivity with startActivityForResult, so the result
 * comes back to the comment activity with request code REQUEST_LOGIN.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.MessageDialog;

class OpenRegisterDialogListener implements DialogInterface.OnClickListener {

	final CommentBookActivity activity;
	private final MessageDialog dialog;

	OpenRegisterDialogListener(CommentBookActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
		Intent intent = new Intent(activity.context, RegisterActivity.class);
		activity.startActivityForResult(intent, CommentBookActivity.REQUEST_LOGIN);

	}

}
