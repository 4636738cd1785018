/*
 * Confirm-button handler of the update prompt, which keeps a reference to the prompt dialog so it
 * can close that dialog itself.
 */
package app.update;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DownloadClickListener implements DialogInterface.OnClickListener{
	final UpdateManager owner;
	private final MessageDialog dialog;

	DownloadClickListener(UpdateManager owner,MessageDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * Closes the update prompt before opening the download dialog, so the two are never shown
	 * together.
	 */
	public void onClick(DialogInterface dialog, int which) {
		// this.dialog is the stored MessageDialog, not the parameter that shadows its name.
		this.dialog.dismiss();
		owner.showDownloadDialog();
	}
}
