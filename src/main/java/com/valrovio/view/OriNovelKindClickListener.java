package com.valrovio.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class OriNovelKindClickListener implements View.OnClickListener {
	
	final FindOriNovelViewLayout layout;
	
	private final String classType;
	
	OriNovelKindClickListener(FindOriNovelViewLayout findOriNovelViewLayout, String classType) {
		this.layout = findOriNovelViewLayout;
		this.classType = classType;
		
	}

	/**
	 * Passes classType to the layout's handler as message 1 under the "classtype" key, the same
	 * shape every sibling listener sends.
	 */
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 1;
		Bundle data = new Bundle();
		data.putString("classtype", classType);
		msg.setData(data);
		layout.handler.sendMessage(msg);
	}

}
