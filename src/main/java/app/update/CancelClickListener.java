/*
 * Dismisses the dialog passed to the click, so the update prompt's cancel button just closes it.
 */
package app.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final UpdateManager owner;


	CancelClickListener(UpdateManager owner){
		this.owner = owner;

	}

	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
	}
}
