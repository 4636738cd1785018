/*
 * Remove action in the book popup. It opens the removal confirmation for the book captured at
 * construction, then dismisses the popup held in HistoryBookFragment's static field.
 */
package com.valrovio.yuanjing;

import android.view.View;

import com.obvatra.xmanager.common.XBookInfo;

class RemoveBookClickListener implements View.OnClickListener {
	final HistoryBookFragment fragment;
	private final XBookInfo bookInfo;
	
	RemoveBookClickListener(final HistoryBookFragment fragment, final XBookInfo info) {
		this.fragment = fragment;
		this.bookInfo = info;
	}
	
	@Override
	public void onClick(final View view) {
		fragment.confirmRemoveBook(bookInfo.getBookName());
		HistoryBookFragment.popupWindow.dismiss();
	}
}
