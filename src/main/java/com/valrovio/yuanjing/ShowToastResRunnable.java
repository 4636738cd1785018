/*
 * Shows a string resource as a short toast on the UI thread, reusing the activity's single Toast.
 */
package com.valrovio.yuanjing;

import android.widget.Toast;

class ShowToastResRunnable implements Runnable {
	final BaseFragmentActivity activity;
	private final int id;
	
	ShowToastResRunnable(BaseFragmentActivity activity, int id) {
		this.activity = activity;
		this.id = id;
	}
	 
	public void run() {
		
		// Reusing one Toast swaps the text of the one on screen instead of queueing another.
		if (activity.toast == null) {
			
			activity.toast = Toast.makeText(activity.getApplicationContext(), id, Toast.LENGTH_SHORT);
		} 
		else {
			
			activity.toast.setText( id );
		}
		activity.toast.show();
		
	}
	
}
