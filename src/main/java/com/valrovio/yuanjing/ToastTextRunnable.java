/*
 * Shows a short toast with the given text using the activity's single shared toast. It is created
 * on first use with the application context, and afterwards only its text is replaced before show.
 */
package com.valrovio.yuanjing;

import android.widget.Toast;

class ToastTextRunnable implements Runnable {
	final BaseActivity activity;
	private final String text;
	
	ToastTextRunnable(final BaseActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void run() {
		if (activity.toast == null) {
			activity.toast = Toast.makeText(activity.getApplicationContext(), text, 
				Toast.LENGTH_SHORT);
		} else {
			activity.toast.setText(text);
		}
		activity.toast.show();
	}
}
