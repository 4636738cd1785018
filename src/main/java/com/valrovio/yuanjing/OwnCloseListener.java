/*
 * Dialog button handler for OwnActivity that only dismisses the dialog reporting the click.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class OwnCloseListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	
	OwnCloseListener(final OwnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
