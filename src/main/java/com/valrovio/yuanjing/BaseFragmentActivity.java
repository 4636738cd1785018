/*
 * Base for fragment screens. onCreate prepares a progress dialog, reads the screen size, hides the
 * keyboard and registers the screen with ActivityStack; onDestroy dismisses the dialog and
 * unregisters it. The header helpers look up the common action bar, set its type, then fill its
 * title and buttons. The toast helpers post ShowToastRunnable or ShowToastResRunnable to the UI
 * thread and reuse one Toast per screen. The ad helpers attach a banner AdView to the header or
 * show a floating banner at the top.
 */
package com.valrovio.yuanjing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.view.AdView;
import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhFloatbannerAd;
import com.valrovio.app.ActivityStack;
import com.valrovio.app.AppApplication;
import com.valrovio.view.HeaderLayout;

public class BaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener {
	protected HeaderLayout headerLayout;
	private static final String TAG = "BaseFragmentActivity";
	/**
	 * Static, so every instance shares it and the latest initBannerAd call replaces it.
	 */
	private static AdView bannerAd;
	private IQhFloatbannerAd floatBannerAd = null;
	AppApplication app;
	protected int screenWidth;
	protected int screenHeight;
	protected ProgressDialog progressDialog;
	protected LayoutInflater inflater;
	/**
	 * Shared by both toast runnables, which create it once and then only change its text.
	 */
	Toast toast;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created up front so subclasses can call show on it at any point after onCreate.
		initProgressDialog(this);
		app = AppApplication.getInstance();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.hideKeyboard();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		 // Paired with unregister in onDestroy; a subclass that skips either super call leaves the
		 // stack out of step.
		 ActivityStack.getInstance().register(this); 
		 inflater = LayoutInflater.from(this);
	}

	/**
	 * The current layout must contain back_ibtn, header_htv_subtitle and actionbar_layout, or a
	 * cast fails with a null view. Back clicks go to onClick, which is empty here.
	 */
	protected void setActionBar(int bgColorId, String title) {
		((ImageButton) this.findViewById(R.id.back_ibtn)).setOnClickListener(this);
		TextView titleText = (TextView) this
				.findViewById(R.id.header_htv_subtitle);
		titleText.setText(title);

		RelativeLayout actionBarLayout = (RelativeLayout) this
				.findViewById(R.id.actionbar_layout);
		actionBarLayout.setBackgroundColor(getResources().getColor(bgColorId));
	}

	protected void setActionBarRes(int bgColorResId, int textIdResId) {
		// Resolves the string resource first, then applies the same lookup as setActionBar.
		setActionBar(bgColorResId, getString(textIdResId));
	}

	/**
	 * 初始化顶部导航
	 */
	public void setHeaderTitle(String title) {
		headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.DEFAULT_TITLE);
		headerLayout.setDefaultTitle(title);
	}

	/**
	 * Sets the back button and then a right button with text and image on the same bar.
	 */
	public void setHeaderTitleWithButtons(String title, int imageId,
			String imagestr, HeaderLayout.OnButtonClickListener buttonlistener) {
		headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		headerLayout.setTitleAndLeftImageButton(title,
				R.drawable.base_action_bar_back_bg_selector,
				new BaseFragmentBackListener());
		headerLayout.setTitleAndRightButton(title, imageId, imagestr,
				buttonlistener);
	}

	public void setHeaderTitleWithRight(String title, int imageId,
			HeaderLayout.OnButtonClickListener buttonlistener) {
		headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		headerLayout.setTitleAndLeftImageButton(title,
				R.drawable.base_action_bar_back_bg_selector,
				new BaseFragmentBackListener());
		headerLayout.setTitleAndRightImageButton(title, imageId, buttonlistener);
	}

	/**
	 * 初始化顶部导航
	 */
	public void setHeaderTitleWithBack(String title) {
		headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		headerLayout.setTitleAndLeftImageButton(title,
				R.drawable.base_action_bar_back_bg_selector,
				new BaseFragmentBackListener());

	}

	/**
	 * Uses the right-button type only, so no back button is added.
	 */
	public void setHeaderRightButton(String title, int imageId,
			HeaderLayout.OnButtonClickListener buttonlistener) {
		headerLayout = (HeaderLayout) findViewById(R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_RIGHT_IMAGEBUTTON);
		headerLayout.setTitleAndRightImageButton(title, imageId, buttonlistener);
	}

	/**
	 * headerLayout is only assigned by one of the setHeader methods, so one of them must run
	 * first.
	 */
	public void setRightButtonText(String text) {
		headerLayout.setRightBtnTextOfTopBar(text);
	}

	/**
	 * 打开界面
	 * 
	 * @param clz
	 */
	public void openActivity(Class clz) {
		startActivity(new Intent(this, clz));
	}

	/**
	 * 打开界面
	 * 
	 * @param it
	 */
	public void openIntent(Intent it) {
		startActivity(it);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		int softInputMode = getWindow().getAttributes().softInputMode;
		// Skipped when the window is already set to keep the keyboard hidden; with no focused view
		// there is no token to hide from.
		if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Null or empty text shows nothing. Posting to the UI thread lets background threads call
	 * this.
	 */
	public void showToast(final String string) {
		if (!TextUtils.isEmpty(string)) {
			this.runOnUiThread(new ShowToastRunnable( this, string));
		}
	}

	public void showToastRes(int id) {
		// Unlike showToast, no check is made on the id.
		this.runOnUiThread(new ShowToastResRunnable( this, id));
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Spinner style, cancelable with the back key but not by touching outside the dialog.
	 */
	public void initProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		// config progressDialog
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		// end config
	}

	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a still-showing dialog from outliving its window.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ActivityStack.getInstance().unregister(this); 	
	}
	
	 public class BaseFragmentBackListener implements HeaderLayout.OnBackClickListener {

		@Override
		public void onClick() {
			finish();
		}

	}

	/**
	 * headerLayout must already be set by a setHeader call, since the view is handed to it.
	 */
	void initBannerAd() {
		// 创建广告View
		bannerAd = new AdView(this, "YOUR_AD_APP_ID",
				"YOUR_AD_PLACE_ID");
		bannerAd.setAdSize(0);
		// 设置SDK的Listener
		bannerAd.setAdListener(new BaseFragmentAdListener(
				this));
		headerLayout.setBaidubannerAdView(bannerAd);
	}

	/**
	 * Shows a floating banner at the top of this screen and routes its events to
	 * FloatBannerAdListener.
	 */
	private void initFloatAd() {

		floatBannerAd = Qhad.showFloatbannerAd(this,
				"YOUR_QHAD_APP_ID",
				false,
				Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT,
				Qhad.FLOAT_LOCATION.TOP);

		floatBannerAd.setAdEventListener(new FloatBannerAdListener(this));

	}
}
