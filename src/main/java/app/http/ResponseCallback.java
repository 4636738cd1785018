/*
 * Called on the main looper; obj is null whenever handleError reports a failure.
 */
package app.http;

import app.model.ErrorResult;

public interface ResponseCallback {

	public void onComplete(HttpConnection connection,
			ErrorResult error,
			Object obj);
}
