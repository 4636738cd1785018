package com.valrovio.yuanjing;

import android.content.DialogInterface;

class PasswordConfirmCancelListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	
	 PasswordConfirmCancelListener(RegisterActivity activity) {
			this.activity = activity;
		}
	 
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
