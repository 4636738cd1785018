/*
 * Thread that MessageRefreshListener starts on every load-more; its run method returns at once.
 */
package com.valrovio.yuanjing;

class MessageRefreshThread extends Thread {
	final MessageRefreshListener listener;
	
	MessageRefreshThread(final MessageRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
	}
}
