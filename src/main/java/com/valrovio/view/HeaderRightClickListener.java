/*
 * Forwards a click on the header's right view, along with that view, to the layout's
 * rightClickListener, and does nothing when none is set.
 */
package com.valrovio.view;

import android.view.View;

class HeaderRightClickListener implements View.OnClickListener {
	
	final HeaderLayout layout;
	
	HeaderRightClickListener(HeaderLayout headerLayout) {
		this.layout = headerLayout;
	}

	public void onClick(View v) {
		if (layout.rightClickListener != null) {
			layout.rightClickListener.onClick(v);
		}
	}

}
