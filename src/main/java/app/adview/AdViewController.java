/*
 * Drives one ad slot through its cycle. It requests an ad for its unit, validates it, displays it,
 * then posts the next refresh on its Handler. Every instance gets a positive id and is kept in a
 * static map for releaseInstance. onAdLoaded either retries invalid results or stores currentAd,
 * notifies the listener, schedules a refresh and calls showAd. Clicks pass through onClick,
 * handleClick and performClick, which queue click tracking and start a download or the in-app
 * browser. Download callbacks are matched back by the id token. The banner and dialog subclasses
 * supply loadAd, showAd and their own release checks.
 */
package app.adview;

import app.util.HttpClientUtils;
import app.util.ImageUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ViewUtils;

import ads.model.AdEvents;
import ads.model.AdEvents.EventType;
import ads.model.AdInfo;
import ads.model.AdInfo.AdForm;
import ads.model.AdInfo.AdPosition;
import ads.model.AdInfo.AdType;
import ads.model.AdInfo.ClickAction;
import ads.model.AdInfo.IconStyle;
import ads.model.AdInfo.TextStyle;
import ads.model.AdItemManager;
import ads.model.ResourceCache;

import download.AppDownloadCallback.DownloadCallbackListener;
import download.AppDownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import junit.framework.Assert;

import org.json.JSONArray;

/**
 * A null handler marks release. reset clears it, and isReleased, scheduleRefresh and AdRefreshTask
 * all test it, so no refresh runs after reset.
 */
@SuppressWarnings("rawtypes")
/**
 * 
 *         基础挂件
 */
public class AdViewController implements AdItemManager.AdCallback, DownloadCallbackListener,
		View.OnClickListener {

	/////////////////////////////////////////////////////////////////////////////
	// 常量区
	/////////////////////////////////////////////////////////////////////////////
	private enum AdSetting {

		/**
		 * Refresh intervals are in milliseconds. getRefreshDelay uses the ad's refreshMillis only when it
		 * lies within min..max. For example, 45000 gives 45 s, while 150000 or 0 falls back to 30
		 * s.
		 */
		NextAdertisementMillisDefault(30000), // 默认广告展现时间间隔(30秒)
		NextAdertisementMillisMin(20000), // 最小广告轮播间隔
		NextAdertisementMillisMax(120000), // 最大广告轮播间隔
		/**
		 * Packed ARGB ints, opaque white and opaque black, passed by showAd as fallbacks to
		 * ViewUtils.parseColorOr.
		 */
		TextColor(0xffffffff), // 默认文字颜色
		BackgroundColor(0xff000000), // 默认背景颜色
		/**
		 * onAdLoaded counts invalid results. The first three retry at once, and the fourth (count
		 * 4 > 3) stops retrying and falls back to a scheduled refresh.
		 */
		MaxRepeatFreshTimes(3); // 针对非法广告信息的重试次数

		public int value;

		AdSetting(int v) {
			value = v;
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	// 全局变量区
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * 广告监听接口
	 * 
	 */
	public static interface AdViewListener {
		/**
		 * 广告数据加载完成
		 */
		void onAdLoaded(int adId);

		/**
		 * 广告加载失败
		 */
		void onAdLoadFailed(int adId);
		/**
		 * 广告展现成功
		 */
		void onAdDisplayed(int adId);
		/**
		 * 广告展现失败
		 */
		void onAdDisplayFailed(int adId);

		/**
		 * 广告点击
		 */
		void onAdClicked(int adId);

		/**
		 * 下载完成或即将打开广告网页
		 */
		void onAdDownloadFinished(int adId);
	}

	/**
	 * 自增长
	 */
	private static int sInstanceCount = 0;
	/**
	 * Maps each Integer id to its controller. The constructor fills it, and releaseInstance and
	 * BannerAdController.release empty it, so an entry stays until one of those runs.
	 */
	@SuppressLint("UseSparseArrays")
	private static Map sAdInstances = new HashMap(2);
	
	/**
	 * Assigned from nextId during field initialization, before the constructor body registers the
	 * instance under it.
	 */
	public final int id = nextId(); // 广告实例唯一标识
	public String adUnitId; // 广告单元id
	public Activity activity; // 广告依附的Activity
	public AdViewListener listener; // 广告展现、交互事件接口

	protected int repeatCount; // 针对返回非法广告信息的重试次数
	protected AdInfo currentAd;
	protected AdType adType;
	/**
	 * Created with no Looper argument, so refresh tasks run on the looper of the thread that built
	 * the controller.
	 */
	protected Handler handler = new Handler();
	private IntentFilter filter;
	private BroadcastReceiver receiver;

	/**
	 * Queue of tracking-URL JSONArrays shared with the AdUrlFetcher thread and created on first
	 * use. Vector's own locking covers the individual add and remove calls.
	 */
	Vector pendingUrls;
	/**
	 * The running fetcher thread, or null. queueTrackingUrls sets it and the fetcher clears it
	 * when it exits, both under this object's lock.
	 */
	Thread fetchThread;

	public AdViewController() {
		// Registers this instance so releaseInstance(id) can find it.
		sAdInstances.put(Integer.valueOf(id), this);
	}

	/////////////////////////////////////////////////////////////////////////////
	// Life Cycle Handlers
	/////////////////////////////////////////////////////////////////////////////
	protected void reset() {
		// Runs first, while activity is still set, because unregisterWebViewReceiver needs
		// activity to reach the context.
		unregisterWebViewReceiver();
		adUnitId = null;
		activity = null;
		listener = null;
		// After this, isReleased is true, scheduleRefresh posts nothing, and refresh tasks already
		// posted find the controller released and do nothing.
		handler = null;
		currentAd = null;
	}

	protected void loadAd() {
		Assert.assertFalse("should override this method", false);
	}

	protected void showAd() {
		Assert.assertFalse("should override this method", false);
	}

	/**
	 * When offline, no load is attempted. The refresh is rescheduled instead, so the network check
	 * repeats after getRefreshDelay.
	 */
	protected void requestAd() {
		if (isNetworkAvailable()) {
			// The unit's entry in AdItemManager is removed before loading, then the subclass's
			// loadAd starts the request.
			AdItemManager.getInstance().removeAd(adUnitId);
			loadAd();
		} else {
			scheduleRefresh();
		}
	}

	/**
	 * Events are reported against the current ad's requestId and are dropped while no ad is
	 * loaded.
	 */
	protected void trackEvent(EventType event) {
		if (currentAd != null) {
			AdEvents.reportEvent(currentAd.requestId, event);
		}
	}

	protected boolean isReleased() {
		return handler == null;
	}

	protected String getLogTag() {
		return "BaiduAdView";
	}

	/**
	 * Needs an activity and a non-empty url. It fires onAdDownloadFinished, registers the
	 * broadcast receiver before the browser starts, then launches BrowserActivity tagged with this
	 * id so AdOpenReceiver can match it.
	 */
	private void openWebView(String url) {
		if (activity == null || StringUtils.isEmpty(url)) {
			Logger.log(getLogTag(), "failed to open sdk webview");
			return;
		}

		if (listener != null) {
			listener.onAdDownloadFinished(id);
		}
		registerWebViewReceiver();
		BrowserActivity.start(url, activity, id);
	}

	private void registerWebViewReceiver() {
		// filter doubles as the registered flag, so repeated clicks register only one receiver.
		if (filter != null) {
			return;
		}
		if (activity != null) {
			receiver = new AdOpenReceiver(this);
			filter = new IntentFilter();
			filter.addAction(WebViewUtils.getWebViewBroadcastActionName());
			// Registered on the activity's base context, the same context
			// unregisterWebViewReceiver uses.
			activity.getBaseContext().registerReceiver(receiver, filter);
		}
	}

	private void unregisterWebViewReceiver() {
		if (activity != null && receiver != null) {
			activity.getBaseContext().unregisterReceiver(receiver);
		}
		// The fields are cleared in every case, so the next registerWebViewReceiver builds a new
		// receiver.
		receiver = null;
		filter = null;
	}

	/**
	 * Checks the type and the click action first, then the content the ad's form needs. A null
	 * theAdType or ad.adType skips the type check. Download ads need appIdentifier and adUrl, and
	 * web page ads need adUrl. Forms other than the four listed stay invalid.
	 */
	public static boolean isAdValid(AdInfo ad, AdType theAdType) {
		boolean valid = false;
		// Example: a download ad with an adUrl but an empty appIdentifier returns false here,
		// before its form is examined.
		if (ad == null || !(theAdType == null || ad.adType == null || theAdType.equals(ad.adType))
			|| (ad.clickAction.equals(ClickAction.ADCLICK_DOWNLOAD_APP) && (StringUtils.isEmpty(ad.appIdentifier) || StringUtils
							.isEmpty(ad.adUrl)))
			|| (ad.clickAction.equals(ClickAction.ADCLICK_WEB_PAGE) && StringUtils
							.isEmpty(ad.adUrl))) {
			return false;
		}

		if (ad.form.equals(AdForm.ADFORM_HTML)) {
			// HTML ads carry their markup in the title style's app name; showAd loads the
			// same field.
			valid = StringUtils.isNotEmpty(ad.toTitleStyle()
					.getAppName());
		} else if (ad.form.equals(AdForm.ADFORM_TEXT)) {
			// Text ads pass with either a description or button text.
			TextStyle textStyle = ad.toImageStyle();
			valid = (StringUtils.isNotEmpty(textStyle.getDescription()) || StringUtils
					.isNotEmpty(textStyle.getButtonText()));
		} else if (ad.form.equals(AdForm.ADFORM_IMAGE)) {
			// Image ads need the summary to be accepted by ImageUtils.isValidImage.
			valid = ImageUtils
					.isValidImage(ad.toSummaryStyle().getSummary());
		} else if (ad.form.equals(AdForm.ADFORM_IMAGE_TEXT)) {
			IconStyle iconStyle = ad.toFullStyle();
			// Image-text ads need a valid icon image plus a description or button text.
			valid = (ImageUtils.isValidImage(iconStyle.getIconUrl()) && (StringUtils
					.isNotEmpty(iconStyle.getDescription()) || StringUtils
					.isNotEmpty(iconStyle.getButtonText())));
		}
		return valid;
	}

	/**
	 * Uses this controller's adType, so a banner rejects ads whose adType is set and differs from
	 * ADTYPE_HOR.
	 */
	protected boolean isValidAd(AdInfo ad) {
		return isAdValid(ad, adType);
	}

	/**
	 * 加载广告信息完成后回调
	 */
	@Override
	public void onAdLoaded(AdInfo ad) {
		Logger.log(getLogTag(), "AdViewController.onGetAdFinish -- ");
		if (!isValidAd(ad)) {
			repeatCount++;
			if (repeatCount > AdSetting.MaxRepeatFreshTimes.value
					|| isReleased()) {
				repeatCount = 0;
				scheduleRefresh();
				if (listener != null) {
					listener.onAdLoadFailed(id);
				}
			} else {
				// Retries right away. requestAd reloads when online and otherwise waits the
				// refresh delay.
				requestAd();
			}
		} else {
			currentAd = ad;
			if (listener != null) {
				listener.onAdLoaded(id);
			}

			// Scheduled after currentAd is set, so the delay uses the new ad's refreshMillis.
			scheduleRefresh();
			// A valid ad ends the streak of invalid results.
			repeatCount = 0;
			showAd();
		}
	}

	/**
	 * Appends one batch for the background fetcher and starts a fetcher thread when none is
	 * recorded. Null or empty batches are ignored.
	 */
	protected void queueTrackingUrls(JSONArray trackingUrls) {
		if (trackingUrls == null || trackingUrls.length() <= 0) {
			return;
		}

		// The Vector is created on first use, with the null check repeated under this object's
		// lock.
		if (pendingUrls == null) {
			synchronized (this) {
				if (pendingUrls == null) {
					pendingUrls = new Vector(2);
				}
			}
		}
		pendingUrls.add(trackingUrls);
		// A worker starts only when fetchThread is null. The worker nulls it under this same lock
		// when it exits.
		synchronized (this) {
			if (fetchThread == null) {
				fetchThread = new Thread(createFetchTask());
				fetchThread.start();
			}
		}
	}

	private Runnable createFetchTask() {
		return new AdUrlFetcher(this);
	}

	/**
	 * Each call posts one AdRefreshTask after getRefreshDelay.
	 */
	protected void scheduleRefresh() {
		if (!isReleased()) {
			handler.postDelayed(new AdRefreshTask(this),
					getRefreshDelay());
		}
	}

	private long getRefreshDelay() {
		long delay;
		// With no current ad, the default delay applies.
		if (currentAd != null
				&& AdSetting.NextAdertisementMillisMin.value <= currentAd.refreshMillis
				&& currentAd.refreshMillis <= AdSetting.NextAdertisementMillisMax.value) {
			delay = (long) currentAd.refreshMillis;
		} else {
			delay = AdSetting.NextAdertisementMillisDefault.value;
		}
		return delay;
	}

	/**
	 * Reports DownloadApp, then passes the current ad's url and app identifier to AppDownloader.
	 * This controller is the callback and its id is the token. Any exception is only logged.
	 */
	protected void startDownload() {
		trackEvent(EventType.DownloadApp);
		try {
			AppDownloader.getInstance().download(
					activity.getWindow().getContext(), currentAd.adUrl,
					currentAd.appIdentifier, this, getDownloadToken());
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * The token is the Integer id. matchesId compares against it, so callbacks for other
	 * controllers' downloads are ignored.
	 */
	protected Object getDownloadToken() {
		return Integer.valueOf(this.id);
	}

	protected boolean matchesId(Object token) {
		// Example: an Integer token of 3 matches only the controller with id 3, and a non-Integer
		// token never matches.
		return (Integer.class.isInstance(token) && ((Integer) token).intValue() == this.id);
	}

	/**
	 * The base controller never prompts, so handleClick always goes on to performClick.
	 */
	protected boolean showClickPrompt() {
		return false;
	}

	protected void handleClick() {
		// currentAd must be non-null here. Ads without askBeforeClick click straight through; otherwise
		// the click proceeds only when no prompt was shown.
		if (!currentAd.askBeforeClick || !showClickPrompt()) {
			performClick();
		}
	}

	/**
	 * Queues the click tracking URLs (curlUrls) before acting. It notifies onAdClicked even when
	 * the click action is unsupported. With no current ad it does nothing.
	 */
	protected void performClick() {
		if (currentAd != null) {
			queueTrackingUrls(currentAd.curlUrls);

			if (currentAd.clickAction.equals(ClickAction.ADCLICK_DOWNLOAD_APP)) {
				startDownload();
			} else if (currentAd.clickAction.equals(ClickAction.ADCLICK_WEB_PAGE)) {
				openWebView(currentAd.adUrl);
			} else {
				Logger.log(getLogTag(), "not supported click url");
			}

			if (listener != null) {
				listener.onAdClicked(id);
			}
		}
	}

	/**
	 * 点击事件回调
	 */
	@Override
	public void onClick(View v) {
		// AdClick is reported for every click, including clicks that end in a prompt.
		trackEvent(EventType.AdClick);
		handleClick();
	}

	/**
	 * 
	 * @return 当前设备网络是否可用
	 */
	public static boolean isNetworkAvailable() {
		return HttpClientUtils.isNetworkAvailable();
	}

	/**
	 * Wraps back to 1 if the counter overflows past Integer.MAX_VALUE, keeping ids positive.
	 */
	private static int nextId() {
		++sInstanceCount;
		if (sInstanceCount <= 0) {
			sInstanceCount = 1;
		}
		return sInstanceCount;
	}

	/**
	 * 
	 * @return 非法广告信息的最大重试次数
	 */
	public static int getMaxRepeatTimes() {
		return AdSetting.MaxRepeatFreshTimes.value;
	}

	/**
	 * 释放广告内部资源
	 * 
	 * @param id
	 *            广告唯一标示
	 */
	public static void releaseInstance(int id) {
		// Removes the entry for id, and a banner controller also releases its view. An unknown id
		// does nothing, because isInstance(null) is false.
		Integer key = Integer.valueOf(id);
		AdViewController controller = (AdViewController) (sAdInstances
				.get(key));
		if (controller != null) {
			sAdInstances.remove(key);
		}
		if (BannerAdController.class.isInstance(controller)) {
			((BannerAdController) controller).release();
		}
	}

	@Override
	public void onDownloadFinish(Object token) {
		// Only callbacks whose token carries this controller's id are handled. The same check
		// guards the install and open callbacks below.
		if (matchesId(token)) {
			trackEvent(EventType.DownloadFinish);
			if (listener != null) {
				listener.onAdDownloadFinished(id);
			}
		}
	}

	@Override
	public void onInstallApp(Object token) {
		if (matchesId(token)) {
			trackEvent(EventType.InstallApp);
		}
	}

	@Override
	public void onOpenApp(Object token) {
		if (matchesId(token)) {
			trackEvent(EventType.OpenApp);
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	// Banner Ad
	/////////////////////////////////////////////////////////////////////////////
	public static class BannerAdController extends AdViewController implements
			AdWebView.WebViewListener {

		public RelativeLayout container; // 广告容器
		public boolean matchParent; // 广告宽度是否填满容器

		protected AdWebView webView; // 广告WebView
		/**
		 * Area computed by startAd. loadAd reads bounds.right and bounds.bottom as the requested
		 * size, so startAd must run before any load.
		 */
		private Rect bounds;
		/**
		 * Set while showAd replaces an existing web view. onWebViewLoaded skips the listener
		 * callbacks while it is set.
		 */
		private boolean isRefreshing = false;

		public BannerAdController() {
			super();
			// Fixes adType to ADTYPE_HOR, which isAdValid checks.
			this.adType = AdType.ADTYPE_HOR;
		}

		/**
		 * 计算广告区域并请求广告
		 */
		public void startAd() {
			this.bounds = AdWebView.computeBounds(container, this.matchParent);
			requestAd();
		}

		/**
		 * Detaches and drops the web view and removes the map entry. Its call to reset then nulls
		 * handler, so pending refreshes stop.
		 */
		public void release() {
			if (container != null && webView != null
					&& webView.getParent() != null) {
				container.removeView(webView);
			}
			webView = null;
			sAdInstances.remove(Integer.valueOf(id));
			super.reset();
		}

		@Override
		protected void loadAd() {
			// Requests an ad at ADPOS_FROM_UP, sized from bounds, with the result coming back
			// through onAdLoaded.
			AdItemManager.getInstance().loadAd(adUnitId, bounds.right,
					bounds.bottom, AdPosition.ADPOS_FROM_UP, adType, this);
		}

		@Override
		protected boolean isReleased() {
			// Also counts as released when a web view exists but its ready flag is false, which
			// stops refreshes.
			return super.isReleased()
					|| (webView != null && !webView.ready);
		}

		@Override
		protected void showAd() {
			// The first call creates the web view and wires its clicks to this controller. Later
			// calls clear and detach the old view so it can be refilled and added again.
			if (this.webView == null) {
				this.webView = new AdWebView(this.container.getContext());
				this.webView.setOnClickListener(this);
				this.webView.listener = this;
			} else {
				this.isRefreshing = true;
				this.webView.clear();
				this.container.removeView(this.webView);
			}
			// HTML ads load their markup directly and image ads show the summary image. Every
			// other form, text included, is built from an icon, texts, a background image and the
			// download icon.
			if (currentAd.form.equals(AdForm.ADFORM_HTML)) {
				String adHtml = currentAd.toTitleStyle().getAppName();
				webView.loadHtml(adHtml);
				this.webView.setBackgroundColor(Color.TRANSPARENT);
			} else if (currentAd.form.equals(AdForm.ADFORM_IMAGE)) {
				View image = ViewUtils.loadImageView(currentAd.toSummaryStyle()
						.getSummary(), container.getContext(), this);
				ViewUtils.setScaleTypeFor(image, ScaleType.FIT_CENTER);
				webView.setContent(image);
				this.webView.setBackgroundColor(Color.TRANSPARENT);
			} else {
				IconStyle iconStyle = currentAd.toFullStyle();
				Context context = this.container.getContext();
				View backgdView = ViewUtils.loadImageView(
						iconStyle.getBackgroundImage(), context, this);
				ViewUtils.setScaleTypeFor(backgdView, ScaleType.FIT_CENTER);
				View image = ViewUtils.loadImageView(iconStyle.getIconUrl(),
						context, this);
				ViewUtils.setScaleTypeFor(image, ScaleType.CENTER_INSIDE);
				View downloadIcon = ViewUtils.loadImageView(
						ResourceCache.getInstance().getDownloadIconPath(),
						context, this);
				ViewUtils
						.setScaleTypeFor(downloadIcon, ScaleType.CENTER_INSIDE);

				webView.setBackgroundView(backgdView);
				webView.setTextLayout(image, iconStyle.getButtonText(),
						iconStyle.getDescription(), downloadIcon, this);

				String backgdColor = iconStyle.getBackgroundColor();
				String textColor = iconStyle.getTextColor();
				webView.setBackgroundColor(ViewUtils.parseColorOr(backgdColor,
						AdSetting.BackgroundColor.value));
				webView.setTextColor(ViewUtils.parseColorOr(textColor,
						AdSetting.TextColor.value));
			}

			View cornerIcon = ViewUtils.loadImageView(ResourceCache
					.getInstance().getCornerIconPath(), container.getContext(),
					this);
			webView.setCornerView(cornerIcon);

			// 规范化布局大小
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					this.matchParent ? LayoutParams.MATCH_PARENT
							: LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

			// The view is added top and center, width matching the container only when matchParent
			// is set, then attached with the ad's direction.
			container.addView(this.webView, lp);
			webView.attachTo(this.container, currentAd.direction);
			// The view id equals the controller id.
			webView.setId(this.id);
			isRefreshing = false;
		}

		/**
		 * 弹出继续下载或继续访问的确认提示
		 */
		@Override
		protected boolean showClickPrompt() {
			// Download and web page ads show the continue prompt and return true, so handleClick
			// leaves the click to the prompt. Any other click action shows nothing and returns
			// false, so performClick runs and logs it as unsupported.
			boolean isDownload = false;
			String promptKey;
			if (currentAd.clickAction.equals(ClickAction.ADCLICK_DOWNLOAD_APP)) {
				promptKey = "appx_continue_downloading";
				isDownload = true;
			} else {
				if (!currentAd.clickAction.equals(ClickAction.ADCLICK_WEB_PAGE)) {
					return isDownload;
				}
				promptKey = "appx_continue_visit";
			}
			webView.showContinuePrompt(promptKey, isDownload);
			return true;
		}

		/**
		 * 广告View加载完成的异步回调接口
		 */
		@Override
		public void onWebViewLoaded(boolean succ) {
			// Impression tracking (imageUrls and AdShowSuccessful) runs on every successful load.
			// Only the listener callbacks depend on isRefreshing.
			if (succ) {
				queueTrackingUrls(currentAd.imageUrls);
				trackEvent(EventType.AdShowSuccessful);
				if (!isRefreshing && this.listener != null) {
					this.listener.onAdDisplayed(this.id);
				}
			} else {
				if (!isRefreshing && this.listener != null) {
					this.listener.onAdDisplayFailed(this.id);
				}
			}
		}

		@Override
		public void onWebViewClicked() {
			// Calls performClick directly, without onClick's AdClick report or the prompt check.
			performClick();
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	// Dialog Ad
	/////////////////////////////////////////////////////////////////////////////
	public static class DialogAdController extends AdViewController implements
			AdDialog.AdCallback {

		private AdDialog dialog;

		public DialogAdController() {
			// adType comes from AdDialog and is what isValidAd checks for this controller.
			this.adType = AdDialog.getAdType();
		}

		@Override
		protected void loadAd() {
			// Loads through AdDialog with the activity's window context, so activity must be set
			// first.
			AdDialog.loadAd(adUnitId, activity.getWindow().getContext(),
					this);
		}

		@Override
		protected void showAd() {
			boolean needShow = false;
			// Only the first showAd creates and shows the dialog and fires onAdDisplayed. Later
			// calls reuse the dialog and just swap in the new image.
			if (dialog == null) {
				needShow = true;
				this.dialog = new AdDialog(activity, this);
			}

			View image = ViewUtils.loadImageView(currentAd.toSummaryStyle()
					.getSummary(), this.activity, this);
			ViewUtils.setScaleTypeFor(image, ScaleType.FIT_CENTER);
			this.dialog.setContent(image);
			if (image != null) {
				image.setOnClickListener(this);
			}

			// Impressions are tracked on every showAd, refreshes included.
			queueTrackingUrls(currentAd.imageUrls);
			trackEvent(EventType.AdShowSuccessful);

			if (needShow) {
				this.dialog.show();
				if (this.listener != null) {
					this.listener.onAdDisplayed(this.id);
				}
			}
		}

		@Override
		protected boolean isReleased() {
			// Also released once the dialog is closed or the current ad fails isValidAd, which
			// stops refreshes.
			return super.isReleased() || dialog == null
					|| !isValidAd(currentAd);
		}

		@Override
		public void onDismissed() {
			this.closeDialog();
		}

		@Override
		public void onBackPressed() {
			this.closeDialog();
		}

		private void closeDialog() {
			// The listener is captured first because reset nulls it. After cleanup, closing is
			// reported as onAdDisplayFailed.
			AdViewListener listener = this.listener;
			trackEvent(EventType.AdDialogClose);
			// For a dialog controller this only removes the map entry, since release applies to
			// banners alone.
			releaseInstance(this.id);
			this.dialog = null;
			this.reset();
			if (listener != null) {
				listener.onAdDisplayFailed(this.id);
			}
		}

		public void refreshAd(AdInfo currentAd) {
			// The given ad is stored and shown without an isValidAd check.
			this.currentAd = currentAd;
			this.showAd();
		}
	}
}
