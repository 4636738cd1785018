/*
 * Puts no per-route cap on pooled connections: every route allows Integer.MAX_VALUE.
 */
package app.util;

import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;

class MaxConnPerRoute implements ConnPerRoute {
	@Override
	public int getMaxForRoute(HttpRoute httproute) {
		return Integer.MAX_VALUE;
	}
}
