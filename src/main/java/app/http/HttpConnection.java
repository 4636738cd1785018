/*
 * Sends a POST built from RequestParams, streams the response body into a DataHandler, and reports
 * the outcome on the main looper through ResponseCallback. start chooses the path by thread: on
 * the main looper it submits a ConnectTask to the shared executor, and elsewhere it runs
 * performRequest inline. Failures go through handleError, which releases the entity and then
 * either posts a RetryTask after retryDelayMs or notifies the callback. The cancelled flag is
 * checked before sending, after the status check, and after each chunk is read.
 */
package app.http;

import app.model.ErrorResult;
import app.util.HttpClientUtils;
import app.util.Logger;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

public class HttpConnection {
	
	public RequestParams request;
	public DataHandler handler;
	public ResponseCallback callback;
	public Object tag;
	
	/**
	 * shouldRetry decrements before testing, so the default of 3 gives three attempts in all: 3→2
	 * retry, 2→1 retry, 1→0 callback.
	 */
	public int retriesLeft = 3;
	public int retryDelayMs = 3000;
	
	private boolean cancelled = false;
	public boolean isCancelled() {
		return cancelled;
	}
	/**
	 * Kept from execute until release so later paths can consume what remains; null means nothing
	 * is left to release.
	 */
	private HttpEntity responseEntity = null;
	
	/**
	 * 构造
	 */
	public HttpConnection(RequestParams request, DataHandler handler) {
		this.request = request;
		this.handler = handler;
	}
	
	private void releaseEntity() {
		if (responseEntity != null) {
			try{
				// If consumeContent throws, the field stays set and the next release call tries
				// again.
				responseEntity.consumeContent();
				responseEntity = null;
			} catch (IOException e) {
				Logger.log(e);
			}
		}
	}
	
	/**
	 * 启动请求
	 */
	public void start() {
		dispatch();
	}

	/**
	 * 根据当前线程，决定同步请求还是异步
	 */
	final void dispatch() {
		// The main looper must never block on network I/O, so the work moves to the pool; worker
		// threads run it directly.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			//if in ui thread, enqueue the task.
			enqueue();
		} else {
			//invoke on non_ui thread
			this.performRequest();
		}
	}
	
	/**
	 * 放入线程池
	 */
	public void enqueue() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new RuntimeException("This thread(non_ui) forbids invoke.");
		}
		submitToPool();
	}


	/**
	 * 将请求放入线程池
	 */
	private void submitToPool() {
		HttpClientUtils.getExecutor().submit(new ConnectTask(this));
	}
	
	public void performRequest() {
		// This guard is the counterpart of the one in enqueue; together they keep network work off
		// the UI thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("This thread(ui) forbids invoke.");
		}
		if(!HttpClientUtils.isNetworkAvailable()) {
			failNetUnavailable();
			return;
		}
		if (this.isCancelled()) {
			abort();
			return;
		}
		HttpClient client = HttpClientUtils.getClient();
		try{
			HttpPost req = new HttpPost(request.getUrl());
			addHeaders(req);
			attachBody(req);
			Logger.log("BDHttpConnection","------ connection starting ------ "+ Logger.describe(this.request) );
			//start now
			HttpResponse response = client.execute(req);
			// Stored before the status check so the error path and the finally block can release
			// it.
			this.responseEntity = response.getEntity();
			
			// Any status outside 2xx becomes code -2; for example, 404 gives "http status code
			// 404". Returning inside try still runs the finally block.
			ErrorResult errorResult = this.checkStatus(response);
			if (errorResult != null) {
				Logger.log("BDHttpConnection", "error "+errorResult.message);
				handleError(errorResult);
				return;
			}
			
			if (this.isCancelled()) {
				this.abort();
				return;
			}
			this.readBody(response);
			this.handler.onResponseReady();

			handleSuccess();
		} catch (ClientProtocolException cpe) {
			Logger.log(cpe);
			this.failNetworkError();
		} catch (IOException ioe) {
			Logger.log(ioe);
			this.failNetworkError();
		} catch (Exception e) {
			Logger.log(e);
			this.failUnknown();
		} finally {
			// This runs on every exit, even after handleSuccess or handleError has already
			// released, so the release steps must tolerate repeats.
			releaseResources();
		}
	}
	
	/**
	 * 附加post体
	 */
	private void attachBody(HttpPost req) {
		byte[] body = request.getBody();
		if (body != null) {
			req.setEntity(new ByteArrayEntity(body));
		}
	}

	/**
	 * 添加http头
	 */
	private void addHeaders(HttpPost req) {
		HashMap headers = request.getHeaders();
		if (headers != null) {
			Iterator itor = headers.keySet().iterator();
			String key;
			while(itor.hasNext()) {
				key = (String)itor.next();
				// Keys and values are cast to String, so a header map with other types throws
				// ClassCastException, which reaches failUnknown.
				req.addHeader(key, (String)headers.get(key));
			}
		}
	}

	/**
	 * 检查请求状态
	 */
	private ErrorResult checkStatus(HttpResponse response) {
		int code = response.getStatusLine().getStatusCode();
		// Only 200 to 299 count as success; a 301 redirect that reaches this point is an error.
		if (code < 200 || code >= 300) {
			return ErrorResult.create(-2, "http status code "+code);
		} else {
			return null;
		}
	}
	
	private boolean readBody(HttpResponse response) throws IOException {
		Logger.log("BDHttpConnection","start read data in thread id "+Thread.currentThread().getId());
		this.handler.onStart();
		
		// The buffer is reused for every read, and only the first count bytes are valid, so the
		// handler must copy what it keeps.
		byte[] buff = new byte[512];
		int count;
		InputStream is = this.responseEntity.getContent();
		
		while ((count = is.read(buff)) != -1) {
			handler.onData(buff, count);
			if (isCancelled()) {
				abort();
				return false;
			}
		}

		handler.onEnd();
		releaseEntity();
		
		return true;
	}
	
	/**
	 * DataHandler.onEnd must tolerate repeated calls, because readBody, handleSuccess and the
	 * finally block can each invoke it.
	 */
	private void releaseResources() {
		//close the data handle
		if (handler != null) {
			handler.onEnd();
		}
		
		//except the inputstream when error occurred, we do not need the data of response
		releaseEntity();
	}
	
	/**
	 * 在异步中回调
	 */
	public void notifyCallback(ErrorResult error, Object obj) {
		// Without a callback, the result is only logged.
		if (this.callback != null) {
			new Handler(Looper.getMainLooper()).post(
				new CallbackTask(this, this.callback, this, error, obj));
		} else {
			Logger.log("BDHttpConnection","------ connection finished (no callback)------ "
					+ Logger.describe(this.request)
					+ Logger.describe(this.handler));
		}
	}

	/**
	 * 处理返回成功的逻辑
	 */
	public void handleSuccess() {
		releaseResources();

		notifyCallback(handler.getResult(), handler.getData());
	}
	
	/**
	 * 当网络不可用时
	 */
	public void failNetUnavailable() {
		handleError(ErrorResult.create(-1, "Net not available"));
	}
	
	public void failNetworkError() {
		this.failWithMessage("network error");
	}
	
	public void failWithMessage(String msg) {
		Logger.log("BDHttpConnection","on net error");
		handleError(ErrorResult.create(-2, msg));
	}
	
	public void failUnknown() {
		// MIN_VALUE sets apart unexpected exceptions from -1 (no network) and -2 (HTTP status or
		// I/O failure).
		handleError(ErrorResult.create(Integer.MIN_VALUE, "unknow error"));
	}
	
	public void abort() {
		releaseResources();
	}
	
	public boolean shouldRetry() {
		this.retriesLeft--;
        return this.retriesLeft > 0;
	}
	
	public void handleError(ErrorResult result) {
		// The entity is released before retrying, so the next attempt starts with no open
		// response.
		releaseResources();
        if (this.shouldRetry()) {
        	Logger.log("BDHttpConnection","should retry to connect");
        	// RetryTask runs on the main looper, so its dispatch call goes to enqueue and the
        	// retry executes on the pool.
        	new Handler(Looper.getMainLooper()).postDelayed(new RetryTask(this), this.retryDelayMs);
		} else {
			Logger.log("BDHttpConnection","on call back error = "+ result.toString());
			notifyCallback(result, null);
		}
	}
}
