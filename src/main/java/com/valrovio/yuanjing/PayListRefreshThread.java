/*
 * Thread that PayListRefreshListener starts on every load-more; its run method returns at once.
 */
package com.valrovio.yuanjing;

class PayListRefreshThread extends Thread {
	final PayListRefreshListener listener;
	
	PayListRefreshThread(final PayListRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
	}
}
