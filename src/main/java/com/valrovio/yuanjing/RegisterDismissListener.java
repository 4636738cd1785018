package com.valrovio.yuanjing;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class RegisterDismissListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	private final MessageDialog dialog;
	
	RegisterDismissListener(RegisterActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog   = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		this.activity.doLogout();
		dialog.dismiss();
	}
}
