/*
 * Shows text as a short toast on the UI thread; the first call creates the activity's Toast and
 * later calls only change its text.
 */
package com.valrovio.yuanjing;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final BaseFragmentActivity activity;
	private final String string;
	
	 ShowToastRunnable( BaseFragmentActivity activity, String string) {
		this.activity = activity;
		this.string = string;
	}
	 
	public void run() {
		
		if (activity.toast == null) {
			activity.toast = Toast.makeText(activity.getApplicationContext(), string, Toast.LENGTH_SHORT);
			
		} 
		else {
			activity.toast.setText( string );	
			
		}
		activity.toast.show();	
	}
	
}
