package com.valrovio.yuanjing;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	
	 DismissDialogListener2(RegisterActivity activity) {
			this.activity = activity;
		}
	 
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
