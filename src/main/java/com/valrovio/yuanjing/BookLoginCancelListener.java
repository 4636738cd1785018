/*
 * Closes the dialog it is attached to when its button is clicked and does nothing else.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class BookLoginCancelListener implements DialogInterface.OnClickListener {
	final BookDetailActivty activity;

	BookLoginCancelListener(BookDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
