/*
 * Loads an ad landing page inside the app, and already in its constructor broadcasts that it
 * opened, carrying the ad's tag.
 */
package app.adview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The ad landing page browser: shows url and tells the ad with this tag that it was opened.
 */
class AdBrowserView extends WebView {

	AdBrowserView(Activity activity, String url, int tag) {
		super(activity);
		// A plain WebViewClient keeps followed links inside this view instead of handing them to
		// another app.
		setWebViewClient(new WebViewClient());
		getSettings().setJavaScriptEnabled(true);
		if (url != null) {
			loadUrl(url);
		}
		// The broadcast is sent even when url is null, so the notice does not depend on a page
		// load.
		Intent opened = new Intent(WebViewUtils.getWebViewBroadcastActionName());
		opened.putExtra(BrowserActivity.getTagExtraKey(), tag);
		activity.sendBroadcast(opened);
	}
}
