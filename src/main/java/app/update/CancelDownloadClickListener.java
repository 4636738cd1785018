/*
 * Cancel-button handler for UpdateManager's download dialog; the only manager state it touches is
 * the cancelled field.
 */
package app.update;

import android.content.DialogInterface;

class CancelDownloadClickListener implements DialogInterface.OnClickListener{
	final UpdateManager owner;

	CancelDownloadClickListener(UpdateManager owner){
		this.owner = owner;

	}

	/**
	 * Closes the progress dialog and then marks the manager as cancelled.
	 */
	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
		owner.cancelled = true;
	}
}
