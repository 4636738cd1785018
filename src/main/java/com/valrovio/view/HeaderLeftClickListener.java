/*
 * Forwards a click on the header's left view to the layout's leftClickListener without the clicked
 * view, and does nothing when none is set.
 */
package com.valrovio.view;

import android.view.View;

class HeaderLeftClickListener implements View.OnClickListener {
	
	final HeaderLayout layout;
	
	HeaderLeftClickListener(HeaderLayout headerLayout) {
		this.layout = headerLayout;
	}

	public void onClick(View v) {
		if (layout.leftClickListener != null) {
			layout.leftClickListener.onClick();
		}
	}

}
