/*
 * Base activity that the app's screens extend for shared setup. onCreate records the activity in
 * ActivityStack, reads the screen size, makes the inflater, builds the progress dialog and fetches
 * the MessageDispatcher; onDestroy dismisses that dialog and unregisters the activity. The title
 * helpers look up the common_actionbar HeaderLayout, store it in header and set it up for one
 * layout type, so setDefaultTitle, setRightButtonText and the banner ad setup need one of those
 * helpers to have run first. The toast, navigation, keyboard and view-lookup helpers wrap platform
 * calls, and onClick is an empty hook that subclasses override.
 */
package com.valrovio.yuanjing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhFloatbannerAd;
import com.valrovio.app.ActivityStack;
import com.valrovio.app.AppApplication;
import com.valrovio.app.MessageDispatcher;
import com.valrovio.view.HeaderLayout;
import ads.view.AdView;
import app.update.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements View.OnClickListener {

	protected static final String PATH_SEPARATOR = "/";

	private static final String TAG = "BaseActivity";

	private AdView adView;

	/**
	 * Holds this same instance; subclasses pass it where a Context or Activity is needed, as
	 * OwnActivity does for its intents and dialogs.
	 */
	protected Activity activity = this;
	protected LayoutInflater inflater; 

	protected int screenWidth;
	protected int screenHeight;

	protected HeaderLayout header;

	AppApplication app;
	Toast toast;	
	protected MessageDispatcher dispatcher;

	private IQhFloatbannerAd floatBannerAd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister call at the end of onDestroy, so the stack holds each
		// activity only while it is alive.
		ActivityStack.getInstance().register(this);
		app = AppApplication.getInstance();
		// AppUtil is constructed only when getInstance() returns null, so later activities reuse
		// whatever instance exists; the new object is not kept in a field here.
		if (AppUtil.getInstance() == null) {
			new AppUtil(getWindowManager());
		}

		// Pixel size of the default display, read once per creation; a rotation that recreates the
		// activity reads it again.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		inflater = LayoutInflater.from(this);
		// Built for every activity, so progressDialog is never null once onCreate has run;
		// onDestroy dismisses it.
		initProgressDialog(this);
		dispatcher=MessageDispatcher.getInstance();
	}

	/**
	 * 初始化标题栏
	 */
	protected void initActionBarWithColor(int resId, String title) {
		// resId：color.xml中的颜色值
		((ImageButton) findViewById(R.id.back_ibtn)).setOnClickListener(this);
		((TextView) findViewById(R.id.header_htv_subtitle)).setText(title);
		((RelativeLayout) findViewById(R.id.actionbar_layout))
				.setBackgroundColor(getResources().getColor(resId));

	}

	/**
	 * 初始化标题栏
	 */
	protected void initActionBarWithResId(int colorResId, int titleId) {
		// Resolves the string first and then sets up the bar; colorResId must be a color resource,
		// because getColor is called on it. The back button's clicks go to onClick, which does
		// nothing in this class, so a subclass using this bar must handle back_ibtn itself.
		initActionBarWithColor(colorResId, getString(titleId));
	}

	public void setTitleText(String text) {
		// Each title helper looks up the header again and re-inits it with a layout type, so the
		// last helper called decides the bar's layout.
		header = (HeaderLayout) findViewById(R.id.common_actionbar);
		// 通用标题
		header.init(HeaderLayout.TitleType.DEFAULT_TITLE);
		header.setDefaultTitle(text);
	}

	public void setDoubleImageTitle(String title, int rightImgId,
									String btnText,
									HeaderLayout.OnButtonClickListener rightBtnClickListener,
									HeaderLayout.OnBackClickListener backClickListener) {
		// 左右图片的标题
		header = (HeaderLayout) findViewById(R.id.common_actionbar);
		header.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		// The left button always uses the back selector drawable, and both buttons share the same
		// title.
		header.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector,
				backClickListener);
		header.setTitleAndRightButton(title, rightImgId, btnText, rightBtnClickListener);
	}

	public void setDoubleImageTitleWithDefaultBack(String title,
												   int rightImgId, String btnText,
												   HeaderLayout.OnButtonClickListener rightBtnClickListener) {
		// Same as setDoubleImageTitle, with a back listener that finishes this activity.
		setDoubleImageTitle(title, rightImgId, btnText, rightBtnClickListener,
				new BackClickListener());
	}

	public void setRightImageTitle(String title, int rightImgId,
								   HeaderLayout.OnButtonClickListener rightBtnClickListener) {
		header = (HeaderLayout) findViewById(R.id.common_actionbar);
		header.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		header.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector,
				new BackClickListener());
		header.setTitleAndRightImageButton(title, rightImgId, rightBtnClickListener);
	}

	public void setTitleOnly(String title) {
		header = (HeaderLayout) findViewById(R.id.common_actionbar);
		// Uses the two-button layout type but sets only the left back button.
		header.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		header.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector,
				new BackClickListener());
	}

	public void setRightImageTitleOnly(String title, int rightImgId,
									   HeaderLayout.OnButtonClickListener rightBtnClickListener) {
		header = (HeaderLayout) findViewById(R.id.common_actionbar);
		// Right-button-only layout, with no back button.
		header.init(HeaderLayout.TitleType.TITLE_RIGHT_IMAGEBUTTON);
		header.setTitleAndRightImageButton(title, rightImgId, rightBtnClickListener);
	}

	public void setDefaultTitle(String title) {
		// header is assigned only by the title helpers above; calling this before one of them
		// throws NullPointerException.
		header.setDefaultTitle(title);
	}

	public void setRightButtonText(String text) {
		header.setRightBtnTextOfTopBar(text);
	}

	/** return button listener */
	public class BackClickListener implements
			HeaderLayout.OnBackClickListener {

		@Override
		public void onClick() {
			// Finishes the enclosing activity, since this is a non-static inner class.
			finish();
		}
	}

	public void startActivityByClass(Class<?> cls) {
		Intent it = new Intent(BaseActivity.this, cls);
		startActivity(it);
	}

	public void startActivityWithIntent(Intent it) {
		startActivity(it);
	}

	public void hideSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		Window window = getWindow();
		int softInputMode = window.getAttributes().softInputMode;
		// Hides the keyboard only when the window is not already in the hidden state and some view
		// has focus, because hideSoftInputFromWindow needs that view's window token.
		if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void showToastOnUiThread(final String text) {
		// Null or empty text shows nothing; posting through runOnUiThread lets worker threads call
		// this.
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new ToastTextRunnable(this, text));
		}
	}

	public void showToastResOnUiThread(final int resId) {
		runOnUiThread(new ToastResIdRunnable(this, resId));
	}

	/**
	 * Does nothing here; the views wired by initActionBarWithColor and findViewsAndBindClick call
	 * it, so subclasses override it to react.
	 */
	@Override
	public void onClick(View v) {

	}

	public ProgressDialog progressDialog;

	public void initProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		// The back key cancels the dialog, but touches outside it do not.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null)
			progressDialog.dismiss();
		ActivityStack.getInstance().unregister(this);
	}

	protected View inflateView(int layoutResource) {
		// Inflated with no parent, so the layout params of the XML root are not applied until the
		// view is added to a container.
		return inflater.inflate(layoutResource, null);
	}

	/**
	 * Returns the views in the same order as ids. An id not found in the content view gives null,
	 * and the setOnClickListener call then throws NullPointerException.
	 */
	protected List findViewsAndBindClick(int... ids) {
		List list = new ArrayList();
		for (int id : ids) {
			View v = this.findViewById(id);
			list.add(v);
			v.setOnClickListener(this);
		}

		return list;
	}

	/**
	 * Same lookup without the listener; missing ids add null entries to the list.
	 */
	protected List findViews(int... ids) {
		List list = new ArrayList();
		for (int id : ids) {
			View v = this.findViewById(id);
			list.add(v);
		}

		return list;
	}

	/**
	 * 创建百度横幅广告并放入标题栏
	 */
	void baiduAdInit() {
		adView = new AdView(this, "YOUR_BAIDU_APP_ID", "YOUR_BAIDU_AD_PLACE_ID");
		adView.setAdSize(0);
		adView.setAdListener(new BaseActivityAdListener(this));
		// header must already be set by a title helper, since the ad view is placed into it.
		header.setBaidubannerAdView(adView);
	}


	/************************************************** 以下为浮动横幅广告 *********************************************************/
	private void initQhadFloatBanner(){

		floatBannerAd = Qhad.showFloatbannerAd(this, "YOUR_QHAD_ADSPACE_ID", false,
				Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT, Qhad.FLOAT_LOCATION.TOP);
		floatBannerAd.setAdEventListener(new FloatBannerAdListener(this));
	}

}
