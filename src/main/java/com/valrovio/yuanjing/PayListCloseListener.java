/*
 * Dialog button handler that dismisses the dialog which delivered the click and then finishes
 * PayListActivity.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class PayListCloseListener implements DialogInterface.OnClickListener {
	final PayListActivity activity;
	
	PayListCloseListener(final PayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialogInterface.dismiss();
		activity.finish();
	}

}
