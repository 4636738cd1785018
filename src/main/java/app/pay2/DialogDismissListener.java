/*
 * Click listener that dismisses the MessageDialog given at construction, not the DialogInterface
 * that fired the click.
 */
package app.pay2;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
	private final MessageDialog dialog;

	DialogDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}

}
