/*
 * On click, dismisses the MessageDialog given at construction and starts RegisterActivity for a
 * result with request code 1, so the activity can tell this return apart from other results.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.MessageDialog;

class BookLoginConfirmListener implements DialogInterface.OnClickListener {
	final BookDetailActivty activity;

	private final MessageDialog dialog;

	BookLoginConfirmListener(BookDetailActivty activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the stored dialog, not the dialog passed in as the callback argument.
		this.dialog.dismiss();
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
