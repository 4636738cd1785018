/*
 * Dialog button handler that dismisses the dialog which delivered the click and then finishes
 * MessageListActivity.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class MessageCloseListener implements DialogInterface.OnClickListener {
	final MessageListActivity activity;
	
	MessageCloseListener(final MessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		dialogInterface.dismiss();
		activity.finish();
	}

}
