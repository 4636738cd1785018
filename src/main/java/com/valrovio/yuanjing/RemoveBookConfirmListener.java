/*
 * Confirms a book removal. It deletes the named book through BookShelfDao and closes the dialog.
 * It then reads the shelf again into the static bookList and posts LOAD_MESSAGE, so HistoryHandler
 * rebuilds the list.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;
import android.os.Message;

import app.database.BookShelfDao;
import app.dialog.MessageDialog;

class RemoveBookConfirmListener implements DialogInterface.OnClickListener {
	final HistoryBookFragment fragment;
	private final String bookName;
	private final MessageDialog dialog;
	
	RemoveBookConfirmListener(final HistoryBookFragment fragment, 
			final String bookName, final MessageDialog dialog) {
		this.fragment = fragment;
		this.bookName = bookName;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {
		BookShelfDao.removeBook(fragment.context, bookName);
		dialog.dismiss();
		
		// The shelf is read again only after the delete, so the rebuilt list reflects it.
		fragment.bookList = BookShelfDao.getBookShelf(fragment.context);
		Message msg = new Message();
		msg.what = fragment.LOAD_MESSAGE;
		fragment.handler.sendMessage(msg);
	}
}
