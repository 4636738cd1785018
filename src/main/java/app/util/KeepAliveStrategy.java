/*
 * Keeps a pooled connection for the time the base strategy reports, or for 30000 ms (30 s) when it
 * returns -1.
 */
package app.util;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {
	@Override
	public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
		long keepAlive = super.getKeepAliveDuration(response, context);
		if (keepAlive == -1) {
			keepAlive = 30000;
		}
		return keepAlive;
	}
}
