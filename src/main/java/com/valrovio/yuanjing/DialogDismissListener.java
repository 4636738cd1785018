/*
 * Dismisses the MessageDialog given at construction, not the DialogInterface passed to onClick, so
 * the two can differ.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final BookDetailActivty activity;
	private final MessageDialog dialog;
	 
	 DialogDismissListener(BookDetailActivty activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
