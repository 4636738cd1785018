package app.adview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.model.AdInfo;

/**
 * Stand-in for the ad SDK's banner view (ad UI, not rebuilt): a plain layout that shows what it
 * is given, reports itself loaded once attached and takes a click on a prompt as confirmed.
 */
class AdWebView extends RelativeLayout {

	interface WebViewListener {
		void onWebViewLoaded(boolean ok);

		void onWebViewClicked();
	}

	WebViewListener listener;
	boolean ready;
	private TextView title;
	private TextView desc;

	AdWebView(Context context) {
		super(context);
	}

	/**
	 * A 320x50 dp banner, or the container's width when it is to fill it.
	 */
	static Rect computeBounds(RelativeLayout container, boolean matchParent) {
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				container.getResources().getDisplayMetrics());
		int width = matchParent ? container.getWidth() : Math.round(320 * dp);
		return new Rect(0, 0, width, Math.round(50 * dp));
	}

	void clear() {
		removeAllViews();
		ready = false;
	}

	void loadHtml(String html) {
		WebView web = new WebView(getContext());
		web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		setContent(web);
	}

	void setContent(View content) {
		if (content != null) {
			addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	void setBackgroundView(View background) {
		setContent(background);
	}

	void setTextLayout(View icon, String titleText, String descText, View downloadIcon, View.OnClickListener l) {
		LinearLayout row = new LinearLayout(getContext());
		if (icon != null) {
			row.addView(icon);
		}
		LinearLayout texts = new LinearLayout(getContext());
		texts.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(getContext());
		title.setText(titleText);
		desc = new TextView(getContext());
		desc.setText(descText);
		texts.addView(title);
		texts.addView(desc);
		row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		if (downloadIcon != null) {
			downloadIcon.setOnClickListener(l);
			row.addView(downloadIcon);
		}
		addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	void setTextColor(int color) {
		if (title != null) {
			title.setTextColor(color);
			desc.setTextColor(color);
		}
	}

	void setCornerView(View corner) {
		if (corner != null) {
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(ALIGN_PARENT_RIGHT);
			addView(corner, lp);
		}
	}

	void attachTo(RelativeLayout container, AdInfo.AdDirection direction) {
		ready = true;
		if (listener != null) {
			listener.onWebViewLoaded(true);
		}
	}

	void showContinuePrompt(String promptKey, boolean isDownload) {
		if (listener != null) {
			listener.onWebViewClicked();
		}
	}
}
