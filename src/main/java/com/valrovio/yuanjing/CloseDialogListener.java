/*
 * Dialog button handler that only dismisses the dialog it was clicked on; the held
 * RegisterActivity is not used.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener  {
	final RegisterActivity activity;
	
	 CloseDialogListener(RegisterActivity activity) {
			this.activity = activity;
		}
	 
	public void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();  
	}
	
}
