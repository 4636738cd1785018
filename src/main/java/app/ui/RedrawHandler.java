/*
 * Invalidates the held view on every message, whatever its contents, on the looper of the thread
 * that built it.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

class RedrawHandler extends Handler {

	final ImageDisplayView view;
	
	RedrawHandler(ImageDisplayView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
	}
	
}
