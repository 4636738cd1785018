/*
 * Holds one shared Apache HttpClient and one cached thread pool, both created lazily, and reports
 * network state from the platform connectivity and telephony services. getClient reapplies the
 * proxy on every call, so the shared client follows the current network. The system default proxy
 * is used only on a mobile connection that has one. createHttpClient builds the client with fixed
 * timeouts, no redirects, plain http only, KeepAliveStrategy and MaxConnPerRoute. The network
 * helpers take the Context from AppInfo and map connection types to small integer codes.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientUtils {
	private static HttpClient client = null;
	private static ExecutorService executor = null;
	
	/**
	 * Sets or clears DEFAULT_PROXY on the client's own parameters, so later requests through this
	 * client take the new route.
	 */
	public static void applyProxy(HttpClient client) {
		HttpParams params = client.getParams();
		
		if (isUsingProxy()) {
			String proxy = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			HttpHost p = new HttpHost(proxy, port);
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, p);
		} else {
			params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
	}

	public static HttpClient createHttpClient()
	{
		// One 15 s value covers waiting for a pooled connection, connecting and reading.
		int timeout = 15000;
	    
	    HttpParams params = new BasicHttpParams();
	    ConnManagerParams.setTimeout(params, timeout);
	    
	    ConnManagerParams.setMaxConnectionsPerRoute(params, new MaxConnPerRoute());

	    // Set the timeout in milliseconds until a connection is established.
	    HttpConnectionParams.setConnectionTimeout(params, timeout);
	    // Set the default socket timeout (SO_TIMEOUT) 
	    // in milliseconds which is the timeout for waiting for data.
	    HttpConnectionParams.setSoTimeout(params, timeout);

	    // 3xx responses reach the caller unfollowed, and bodies are sent without waiting for a
	    // 100-continue reply.
	    HttpClientParams.setRedirecting(params, false);
	    HttpProtocolParams.setUseExpectContinue(params, false);


	    HttpConnectionParams.setSocketBufferSize(params, 8192);
	    HttpConnectionParams.setTcpNoDelay(params, true);
	    HttpConnectionParams.setStaleCheckingEnabled(params, true);


	    SchemeRegistry schemeRegistry = new SchemeRegistry();
	    // Only plain http on port 80 is registered; the client has no scheme for https URLs.
	    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

	    ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
	    DefaultHttpClient client = new DefaultHttpClient(manager, params);
	    
	    client.setKeepAliveStrategy(new KeepAliveStrategy());

	    return client;
	}

	/**
	 * True only on an active mobile connection with a system default proxy; Wi-Fi, other types and
	 * no connection all go direct.
	 */
	private static boolean isUsingProxy() {
		ConnectivityManager conn = (ConnectivityManager) AppInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
			return false;
		}
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info == null) {
			return false;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return false;
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return hasDefaultProxy();
		} else {
			return false;
		}
	}
	
	public static boolean isNetworkAvailable() {
		Context context = AppInfo.getContext();
		// Without a Context the network is reported as available.
		if (context == null) {
			return true;
		}
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
			return false;
		}
		
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null && info.isAvailable())
			return true;
		return false;
	}
	

	private static boolean hasDefaultProxy() {
		String proxy = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		// An empty host or port -1 means no default proxy is configured.
		if (TextUtils.isEmpty(proxy) || port == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * The client is built once, but its proxy is reapplied on each call, e.g. a client made on
	 * Wi-Fi gains the proxy once the device moves to a mobile network that has one.
	 */
	public static HttpClient getClient() {
		if (client == null) {
			client = HttpClientUtils.createHttpClient();
		}
		applyProxy(client);
		return client;
	}
	
	public static ExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newCachedThreadPool();
		}
		return executor;
	}

	/**
	 * Creates both shared objects up front instead of on first use.
	 */
	public static void init() {
		client = HttpClientUtils.getClient();
		executor = HttpClientUtils.getExecutor();
	}

	/**
	 * GPRS and EDGE give 1, CDMA gives 2, LTE gives 8, everything else 0.
	 */
	public static int getMobileNetworkType() {
		TelephonyManager telephonyManager = (TelephonyManager) AppInfo.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		int netType = telephonyManager.getNetworkType();
		switch (netType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return 1;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 8;
		default:
			return 0;
		}
	}
	
	/**
	 * Returns 0 for no or unknown network, 1 for Wi-Fi, and 2, 3 or 4 for 2G, 3G or 4G mobile.
	 */
	public static int getNetworkClass() {
		Context context = AppInfo.getContext();
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
			// no network
			return 0;
		}
		
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info == null) {
			// no network
			return 0;
		}
		
		String typeName = info.getTypeName();
		if ("WIFI".equals(typeName)) {
			return 1;
		}
		
		if (!"MOBILE".equals(typeName)) {
			// other types, like bluetooth, etc.
			return 0;
		}
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getNetworkType()) 
		{
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			// 3G
			return 3;
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			// 2G
			return 2;
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			// 2G
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			// 4G
			return 4;
		default:
			return 0;
		}
	}
}
