/*
 * Dismisses the MessageDialog given at construction, not the click's dialog argument; the
 * up-to-date notice uses it for its confirm button.
 */
package app.update;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DismissClickListener implements DialogInterface.OnClickListener{
	final UpdateManager owner;
	private final MessageDialog dialog;

	DismissClickListener(UpdateManager owner,MessageDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dlg, int which) {
		dialog.dismiss();
	}
}
