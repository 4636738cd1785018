/*
 * Posted by handleError after the retry delay; it runs on the main looper, so dispatch queues the
 * request back onto the pool.
 */
package app.http;

import app.util.Logger;

class RetryTask implements Runnable {

	final HttpConnection connection;
	
	RetryTask(HttpConnection connection) {
		this.connection = connection;
	}
	
	public void run() {
		Logger.log("BDHttpConnection","retry connection "+connection.retriesLeft);
		connection.dispatch();
	}
}
