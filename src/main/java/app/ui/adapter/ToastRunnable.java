/*
 * Runnable that showToast posts to the UI thread to show a short toast. It creates the adapter's
 * shared Toast once and afterwards only changes its text.
 */
package app.ui.adapter;

import android.widget.Toast;

class ToastRunnable implements Runnable {

	final BaseListAdapter adapter;
	private final String message;

	ToastRunnable(BaseListAdapter adapter, String message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void run() {
		if (adapter.toast == null) {
			adapter.toast = Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT);
		} else {
			adapter.toast.setText(message);
		}
		adapter.toast.show();
	}
}
