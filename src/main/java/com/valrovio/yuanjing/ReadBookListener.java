package com.valrovio.yuanjing;

import android.os.Message;
import android.view.View;

/**
 * Click listener that passes a read request to the book detail screen as a what 0 message on its
 * handler. The work itself happens in that handler.
 */
class ReadBookListener  implements View.OnClickListener {
	final BookDetailActivty activity;
	
	 ReadBookListener(BookDetailActivty activity) {
		this.activity = activity;
	} 
	 
	public void onClick(View view) {
		
		
	    // A new Message each click, with no data beyond what.
	    Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
		 
	}

}
