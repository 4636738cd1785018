/*
 * Shows a short toast from a string resource id using the activity's single shared toast. The
 * first call creates it with the application context. Later calls only change its text, so each
 * new message replaces the current one.
 */
package com.valrovio.yuanjing;

import android.widget.Toast;

class ToastResIdRunnable implements Runnable {
	final BaseActivity activity;
	private final int messageId;
	
	ToastResIdRunnable(final BaseActivity activity, final int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		if (activity.toast == null) {
			activity.toast = Toast.makeText(activity.getApplicationContext(), 
				this.messageId, Toast.LENGTH_SHORT);
		} else {
			activity.toast.setText(this.messageId);
		}
		activity.toast.show();
	}
}
