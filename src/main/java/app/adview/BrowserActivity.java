/*
 * Activity with no title bar that shows an AdBrowserView for a URL and an integer tag passed as
 * intent extras. start builds that intent from another activity and launches it.
 */
package app.adview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class BrowserActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested after super.onCreate but before setContentView, by which point window features
		// must be set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		String url = getIntent().getStringExtra(getUrlExtraKey());
		// A missing tag extra yields 0.
		int tag = getIntent().getIntExtra(getTagExtraKey(), 0);
		this.setContentView(new AdBrowserView(this, url, tag));
	}

	public static void start(String url, Activity activity, int tag){
		Intent intent = new Intent(activity, BrowserActivity.class);
		intent.putExtra(getUrlExtraKey(), url);
		intent.putExtra(getTagExtraKey(), tag);
		activity.startActivity(intent);
	}

	private static String getUrlExtraKey() {
		return "BaiduWebUrl";
	}
	
	public static String getTagExtraKey() {
		return "tag";
	}
}
