/*
 * Forwards a click on any view to the owning BottomMenuLayout's handler as a message whose what is
 * the clicked view's id.
 */
package com.valrovio.view;

import android.os.Message;
import android.view.View;

class BottomMenuClickListener implements View.OnClickListener {
	
	final BottomMenuLayout layout;
	
	BottomMenuClickListener(BottomMenuLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		Message message = new Message();
		message.what = v.getId();
		layout.handler.sendMessage(message);
	}
}
