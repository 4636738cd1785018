package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final BookDetailActivty activity;
	private final MessageDialog dialog;
	 
	 DialogDismissListener(BookDetailActivty paramBookDetailActivty, MessageDialog paramMessageDialog) {
		this.activity = paramBookDetailActivty;
		this.dialog = paramMessageDialog;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.dialog.dismiss();
	}
}
