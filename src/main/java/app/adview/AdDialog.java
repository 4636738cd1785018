/*
 * Shows an ad in a title-less dialog whose content is a white RelativeLayout. The dialog is either
 * 300x250 dp or full screen, with a close icon pinned to the top-right corner. The icon is loaded
 * through ViewUtils from the path ResourceCache reports. Clicks on it go to AdDialogClickListener,
 * which dismisses the dialog and notifies the AdCallback. setContent swaps in the ad view and adds
 * the close icon back last so it stays on top. The static loadAd first drops any ad AdItemManager
 * holds for the placement, then requests one at the same 300x250 dp size converted to pixels.
 */
package app.adview;

import app.util.ViewUtils;

import ads.model.AdInfo;
import ads.model.AdItemManager;
import ads.model.ResourceCache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@SuppressLint("NewApi")
public class AdDialog extends Dialog {
	/**
	 * Receives close-icon and back-key events; when the listener is null these events are simply
	 * not reported.
	 */
	public static interface AdCallback {
		public void onDismissed();
		public void onBackPressed();
	}
	/**
	 * Tolerance for comparing the content image's aspect ratio with 300:250, which is 1.2.
	 */
	private final double ratioEpsilon = 0.0001;
	/**
	 * Package-private so AdDialogClickListener can read it.
	 */
	AdCallback listener;
	/**
	 * Size in dp, used both for the windowed dialog and for the ad size requested in loadAd.
	 */
	private static int defaultWidth = 300;
	private static int defaultHeight = 250;
	private RelativeLayout layout;
	/**
	 * Kept so setContent can add it again after clearing the layout; null when the image could not
	 * be loaded, and then no close icon is shown.
	 */
	private View closeIcon;
	
	public AdDialog(Context context, AdDialog.AdCallback listener) {
		this(context, listener, false);
	}

	public AdDialog(Context context, AdDialog.AdCallback listener, boolean fullScreen) {
		super(context);
		this.listener = listener;
		// Window features must be requested before setContentView runs.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.layout = new RelativeLayout(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.layout.setLayoutParams(params);
		this.layout.setBackgroundColor(Color.WHITE);
		this.setContentView(this.layout);
		
		configureWindow(context, fullScreen);		
		
		String closeIconPath = ResourceCache.getInstance().getCloseIconPath();
		this.closeIcon = ViewUtils.loadImageView(closeIconPath, context, this);
		if (closeIcon != null) {
			closeIcon.setOnClickListener(new AdDialogClickListener(this));
			
			RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			viewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			closeIcon.setLayoutParams(viewParams);
			this.layout.addView(closeIcon);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener hears about the back key, and the default key handling still runs after it.
		if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
			listener.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setContent(View v) {
		// Clearing also removes the close icon, which is why it is added again at the end; added
		// after the content, it is drawn above it.
		this.layout.removeAllViews();
		if (v != null) {
			this.layout.addView(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			if (ImageView.class.isInstance(v) && ((ImageView)v).getDrawable() != null) {
				Drawable img = ((ImageView)v).getDrawable();
				// An image whose intrinsic ratio matches 300/250 within the epsilon is stretched
				// with FIT_XY, e.g. 600x500 (ratio 1.2) is fitted while 500x500 keeps its scale
				// type.
				double realRatio = (double)img.getIntrinsicWidth() / (double)img.getIntrinsicHeight();
				double expectRatio = (double)defaultWidth / (double)defaultHeight;
				double diff = expectRatio - realRatio;
				boolean needFit = (diff >= -ratioEpsilon && diff <= ratioEpsilon);
				if (needFit) {
					((ImageView)v).setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}
		}
		if (closeIcon != null) {
			this.layout.addView(closeIcon);
		}
	}

	private void configureWindow(Context context, boolean fullScreen) {
		Window window = this.getWindow();
		WindowManager.LayoutParams attrs = window.getAttributes();
		// Full screen when fullScreen is set, otherwise a fixed 300x250 dp window, e.g. 600x500 px at
		// density 2.
		if (fullScreen) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {			
			attrs.width = (int)ViewUtils.dpToPx(defaultWidth, context);
			attrs.height = (int)ViewUtils.dpToPx(defaultHeight, context);
		}
		window.setAttributes(attrs);

		this.setCanceledOnTouchOutside(false);
	}

	public static AdInfo.AdType getAdType() {
		return AdInfo.AdType.ADTYPE_DIALOG;
	}

	/**
	 * Requests the ad in pixels for the current density, e.g. 450x375 at density 1.5, after
	 * removing any ad already stored for this placement.
	 */
	public static void loadAd(String placementId, Context context, AdItemManager.AdCallback callback){
		float adWidth = ViewUtils.dpToPx(AdDialog.defaultWidth, context);
		float adHeight = ViewUtils.dpToPx(AdDialog.defaultHeight, context);
		AdItemManager.getInstance().removeAd(placementId);
		AdItemManager.getInstance().loadAd(placementId, Math.round(adWidth), Math.round(adHeight), AdInfo.AdPosition.ADPOS_FROM_UP, getAdType(), callback);
	}
}
