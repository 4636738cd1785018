/*
 * Reports an OpenWebView event when a web view broadcast carries this controller's id.
 */
package app.adview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.model.AdEvents.EventType;

class AdOpenReceiver extends BroadcastReceiver {

	final AdViewController owner;

	AdOpenReceiver(AdViewController owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		String tag = BrowserActivity.getTagExtraKey();
		// A missing extra reads as -1, which is never a controller id, because ids start at 1.
		if (intent.getIntExtra(tag, -1) == owner.id) {
			owner.trackEvent(EventType.OpenWebView);
		}
	}
}
