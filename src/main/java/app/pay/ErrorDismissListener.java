/*
 * Click listener that only dismisses the clicked dialog; PayManager.showErrorDialog attaches it to
 * its OK button.
 */
package app.pay;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
	final PayManager manager;

	ErrorDismissListener(PayManager manager) {
		this.manager = manager;
	}
	  public void onClick(DialogInterface dialog, int which)
	  {
	    dialog.dismiss();
	  }
}
