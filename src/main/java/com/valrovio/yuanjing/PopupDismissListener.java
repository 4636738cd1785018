/*
 * Installed on the book popup's share view. A click dismisses whatever popup HistoryBookFragment's
 * static popupWindow currently holds.
 */
package com.valrovio.yuanjing;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final HistoryBookFragment fragment;

	PopupDismissListener(final HistoryBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		HistoryBookFragment.popupWindow.dismiss();
	}
}
