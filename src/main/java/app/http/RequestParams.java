/*
 * Supplies the URL, an optional POST body, and an optional header map with String keys and values.
 */
package app.http;

import java.util.HashMap;

public abstract class RequestParams {
	
	abstract public String getUrl();
	abstract public byte[] getBody();
	abstract public HashMap getHeaders();
}
