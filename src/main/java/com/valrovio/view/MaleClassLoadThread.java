/*
 * Background thread that loads the male class list into the owner's classList, then sends what 2
 * to the owner's handler.
 */
package com.valrovio.view;

import android.os.Message;

class MaleClassLoadThread extends Thread {
	
	final HomeMaleViewLayout owner;

	MaleClassLoadThread(HomeMaleViewLayout owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.classList = owner.client.getMaleClassList();
		Message message = new Message();
		message.what = 2;
		owner.handler.sendMessage(message);
	}
}
