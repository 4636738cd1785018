/*
 * Pool task that runs performRequest off the main thread and turns any escaped exception into
 * failUnknown, so the error is still reported.
 */
package app.http;

import app.util.Logger;

class ConnectTask implements Runnable {
	
	final HttpConnection connection;
	
	ConnectTask(HttpConnection connection) {
		this.connection = connection;
	}
	
	public void run() {
		try {
			connection.performRequest();
		} catch (Exception e) {
			Logger.log(e);
			connection.failUnknown();
		}
	}
}
