/*
 * Negative button of the book-removal dialog; it only dismisses that dialog and removes nothing.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

class RemoveBookCancelListener implements DialogInterface.OnClickListener {
	final HistoryBookFragment fragment;
	
	RemoveBookCancelListener(final HistoryBookFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
	}
}
