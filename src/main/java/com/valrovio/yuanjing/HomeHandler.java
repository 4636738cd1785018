/*
 * Dispatches HomeActivity messages: code 1 opens MainActivity, code 3 opens a book, and code 7
 * opens ClassBookActivity with a fixed category string. Other codes only reach the base Handler.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	final HomeActivity activity;
	
	HomeHandler(final HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Bundle book;
		String bookname;
		Intent intent;

		switch (msg.what) {
		case 1:
			activity.startActivityByClass(MainActivity.class);
			break;
		case 3:
			book = msg.getData();
			bookname = book.getString("bookname");
			// The integer under "bookprice" is stored as leftDaysEnabled before openBook runs, so
			// openBook can read it.
			activity.leftDaysEnabled = book.getInt("bookprice");
			activity.openBook(bookname);
			break;
		case 7:
			intent = new Intent(activity.activity, ClassBookActivity.class);
			intent.putExtra("classbooktype", "武侠小说");
			activity.startActivityWithIntent(intent);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
