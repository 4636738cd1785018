/*
 * Handles clicks on the dialog's close icon: it dismisses the dialog first, then calls onDismissed
 * when a listener is set.
 */
package app.adview;

import android.view.View;

class AdDialogClickListener implements View.OnClickListener {
	final AdDialog dialog;
	AdDialogClickListener(AdDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (this.dialog.listener != null) {
			this.dialog.listener.onDismissed();
		}
	}
}
