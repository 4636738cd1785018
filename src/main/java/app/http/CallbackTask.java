/*
 * Runs on the main looper after HttpConnection.notifyCallback posts it: it logs the finished
 * request and handler, then passes the result and data to the stored ResponseCallback.
 */
package app.http;

import app.model.ErrorResult;
import app.util.Logger;

class CallbackTask implements Runnable {

	/**
	 * notifyCallback passes the same connection as both owner and connection; owner is only read
	 * for logging.
	 */
	final HttpConnection owner;
	private final ResponseCallback callback;
	private final HttpConnection connection;
	private final ErrorResult result;
	private final Object data;
	
	CallbackTask(HttpConnection owner, ResponseCallback callback, HttpConnection connection, ErrorResult result, Object data) {
		this.owner = owner;
		this.callback = callback;
		this.connection = connection;
		this.result = result;
		this.data = data;
	}
	
	public void run() {
		Logger.log("BDHttpConnection","------ connection finished ------ "
				+ Logger.describe(owner.request)
				+ Logger.describe(owner.handler));
		
		callback.onComplete(connection, result, data);
	}
}
