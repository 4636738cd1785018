/*
 * Thread that ShelfRefreshListener starts on every load-more; its run method returns at once.
 */
package com.valrovio.yuanjing;

class ShelfRefreshThread extends Thread {
	final ShelfRefreshListener listener;
	
	ShelfRefreshThread(final ShelfRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
	}
}
