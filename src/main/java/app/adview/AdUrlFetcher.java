/*
 * Background worker that drains the controller's queue of tracking-URL batches. It sends a GET to
 * each non-empty URL and logs the response body. While the queue is empty it polls every 2
 * seconds, and it exits when the wait runs out or it is interrupted. On exit it shuts down its
 * HTTP client and clears the controller's fetchThread, so queueTrackingUrls starts a fresh worker
 * for later batches.
 */
package app.adview;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

import app.util.Logger;

class AdUrlFetcher implements Runnable {

	final AdViewController owner;

	AdUrlFetcher(AdViewController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		do {
			// 队列为空时每2秒检查一次,超时或被中断后结束线程
			boolean timedOut = false;
			for (int retries = 3; owner.pendingUrls.size() <= 0;) {
				try {
					Thread.sleep(2000L);
				} catch (InterruptedException e) {
					Logger.log(e);
					break;
				}

				// With retries starting at 3, the fourth sleep on an empty queue ends the wait, so
				// the worker idles about 8 seconds before stopping.
				if (--retries < 0) {
					timedOut = true;
					break;
				}
			}

			if (timedOut || owner.pendingUrls.size() <= 0) {
				break;
			}

			// Batches are taken oldest first and removed before their URLs are sent, so a failing
			// URL is not retried.
			JSONArray urls = (JSONArray) owner.pendingUrls.firstElement();
			owner.pendingUrls.removeElement(urls);

			int size = urls.length();
			for (int i = 0; i < size; ++i) {
				try {
					String url = urls.getString(i);
					if (url.length() > 0) {
						HttpGet request = new HttpGet(url);
						HttpResponse response = client.execute(request);
						HttpEntity entity = response != null ? response
								.getEntity() : null;
						InputStream stream = entity != null ? entity
								.getContent() : null;
						Logger.log(owner.getLogTag(), url
								+ "  response: \n"
								+ Logger.readStream(stream));
						if (entity != null) {
							try {
								entity.consumeContent();
							} catch (Exception ignored) {
							}
						}
						if (stream != null) {
							stream.close();
						}
					}
				} catch (Exception e) {
					// Failures are logged per URL and the loop continues with the next URL in the
					// batch.
					Logger.log(e);
				}
			}
		} while (true);

		client.getConnectionManager().shutdown();
		Thread thread = owner.fetchThread;
		synchronized (owner) {
			// Clears the field only if it still names the thread read above. The write is made
			// under the controller's lock, which queueTrackingUrls also holds when it decides
			// whether to start a worker.
			if (thread == owner.fetchThread) {
				owner.fetchThread = null;
			}
		}
	}
}
