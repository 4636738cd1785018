/*
 * HttpConnection calls onStart, then onData for each read, then onEnd and onResponseReady, and
 * reads getResult and getData on success.
 */
package app.http;

import app.model.ErrorResult;

public interface DataHandler {

	void onStart();
	void onData(byte[] bytes, int len);
	void onEnd();
	void onResponseReady();
	Object getData();
	ErrorResult getResult();
}
