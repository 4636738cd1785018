/*
 * Click listener that only dismisses the clicked dialog; PayHandler.showErrorDialog attaches it to
 * its OK button.
 */
package app.pay;

import android.content.DialogInterface;

class OkDismissListener implements DialogInterface.OnClickListener {
	final PayHandler handler;

	OkDismissListener(PayHandler handler) {
		this.handler = handler;
	}
	  public void onClick(DialogInterface dialog, int which)
	  {
	    dialog.dismiss();
	  }
}
