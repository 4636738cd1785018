package com.valrovio.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class PublishGenreClickListener implements View.OnClickListener {
	
	final FindPublishViewLayout layout;
	
	private final String classType;
	
	PublishGenreClickListener(FindPublishViewLayout findPublishViewLayout, String classType) {
		this.layout = findPublishViewLayout;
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
