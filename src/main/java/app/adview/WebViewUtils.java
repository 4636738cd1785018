/*
 * Supplies the one action string that the broadcast sender and its listener must share.
 */
package app.adview;

public class WebViewUtils {

	/**
	 * The broadcast the ad browser sends when it opens; AdOpenReceiver listens for it.
	 */
	public static String getWebViewBroadcastActionName() {
		return "app.adview.WEBVIEW_OPENED";
	}
}
