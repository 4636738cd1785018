/*
 * Click listener that closes one specific MessageDialog when pressed; PayHandler attaches it to
 * the positive button of its VIP success dialog.
 */
package app.pay;

import android.content.DialogInterface;

import app.dialog.MessageDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final PayHandler handler;
	private final MessageDialog dialog;

	DialogDismissListener(PayHandler handler, MessageDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}
	
	  public void onClick(DialogInterface di, int which)
	  {
	    // Dismisses the dialog stored at construction rather than the DialogInterface passed in.
	    dialog.dismiss();
	  }
}
