/*
 * Dialog button handler for OwnActivity whose only action is dismissing the dialog that delivered
 * the click.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class OwnCancelListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	
	OwnCancelListener(final OwnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
