/*
 * Dialog button handler for OwnActivity that dismisses the DialogInterface passed in with the
 * click.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class OwnDismissListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	
	OwnDismissListener(final OwnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialogInterface.dismiss();
	}
}
