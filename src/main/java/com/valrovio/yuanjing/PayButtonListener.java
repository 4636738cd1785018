package com.valrovio.yuanjing;

import android.os.Message;
import android.view.View;

class PayButtonListener  implements View.OnClickListener {
	final BookDetailActivty activity;
	
	 PayButtonListener(BookDetailActivty activity) {
		this.activity = activity;
	} 
	 
	public void onClick(View view) {
		
		
	    Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
		 
	}

}
