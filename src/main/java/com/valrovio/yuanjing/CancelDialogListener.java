/*
 * A dialog button handler for the comment screen that dismisses the dialog whose button was
 * pressed and does nothing else.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final CommentBookActivity activity;

	CancelDialogListener(CommentBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
