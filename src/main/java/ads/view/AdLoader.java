/*
 * Loads and shows a dialog ad for one placement. The constructor records the activity and
 * placement, calls SdkInit.init, and copies both into a DialogAdController. load requests an ad
 * through AdDialog with the inner Callback. Any result that fails AdViewController.isAdValid is
 * requested again until a retry budget runs out, and then the listener hears onAdLoaded or
 * onAdFailed. show hands the stored ad to the controller, and a display failure reapplies the
 * config, reports a close and loads again.
 */
package ads.view;

import ads.model.AdInfo;
import ads.model.AdItemManager;

import app.adview.AdDialog;
import app.adview.AdViewController;

import android.app.Activity;

public class AdLoader {

    private String placementId;

    private AdViewController.DialogAdController core;

    private AdListener listener = null;

    private AdInfo adInfo = null;

    private boolean loading = false;

    private int retryCount = 0;

    private Activity activity;

    private Callback callback;

    public AdLoader(Activity activity, String appId, String placementId) {
        this.core = new AdViewController.DialogAdController();
        this.callback = new Callback();
        init(activity, appId, placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        // The controller gets the callback only while a listener is set, because most Callback
        // methods call the listener without checking it.
        this.core.listener = (this.listener != null ? this.callback : null);
    }

    protected void init(Activity activity, String appId, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        SdkInit.init(activity.getApplicationContext(), appId);
        applyConfig();
    }

    private void applyConfig() {
        this.core.activity = this.activity;
        this.core.adUnitId = this.placementId;
        this.core.listener = (this.listener != null ? this.callback : null);
    }

    /**
     * Clearing adInfo first keeps isReady false until a valid ad arrives in
     * Callback.onAdLoaded(AdInfo).
     */
    private void requestAd() {
        this.adInfo = null;
        AdDialog.loadAd(this.core.adUnitId, this.core.activity.getApplicationContext(), this.callback);
    }

    public boolean isReady() {
        return this.adInfo != null;
    }

    /**
     * The loading flag ignores repeat calls while a request and its retries are in flight. Only
     * Callback.onAdLoaded(AdInfo) clears it, once the outcome is settled.
     */
    public void load() {
        if (!this.loading) {
            this.loading = true;
            // Resets the retry budget so that each load gets the full number of extra requests.
            this.retryCount = AdViewController.getMaxRepeatTimes();
            requestAd();
        }
    }

    /**
     * Returns false when no valid ad has loaded. adInfo is not cleared here, so a later call can
     * show the same ad again.
     */
    public boolean show() {
        if (isReady()) {
            this.core.refreshAd(this.adInfo);
            return true;
        }
        return false;
    }

    public interface AdListener {
        void onAdShow();

        void onAdFailed();

        void onAdClose();

        void onAdLoaded();

        void onAdClick();

        void onAdLeaveApp();
    }

    private class Callback implements AdItemManager.AdCallback,
            AdViewController.AdViewListener {
        @Override
        public void onAdLoaded(int adId) {
            AdLoader.this.listener.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(int adId) {
            AdLoader.this.listener.onAdFailed();
        }

        @Override
        public void onAdDisplayed(int adId) {
            AdLoader.this.listener.onAdShow();
        }

        @Override
        public void onAdDisplayFailed(int adId) {
            // This runs before load so that the controller again holds this loader's activity,
            // placement and callback. load then starts a new request unless one is already
            // running.
            AdLoader.this.applyConfig();
            AdLoader.this.listener.onAdClose();

            AdLoader.this.load();
        }

        @Override
        public void onAdClicked(int adId) {
            AdLoader.this.listener.onAdClick();
        }

        @Override
        public void onAdDownloadFinished(int adId) {
            AdLoader.this.listener.onAdLeaveApp();
        }

        @Override
        public void onAdLoaded(AdInfo adInfo) {
            boolean valid = AdViewController.isAdValid(adInfo, AdDialog.getAdType());
            // The post-decrement tests the count before lowering it. With a budget of 2, two
            // invalid ads each trigger another request, and a third invalid ad falls through to
            // onAdFailed.
            if ((!valid) && (AdLoader.this.retryCount-- > 0)) {
                AdLoader.this.requestAd();

                return;
            }
            AdLoader.this.loading = false;
            if (valid) {
                AdLoader.this.adInfo = adInfo;
                if (AdLoader.this.listener != null) {
                    AdLoader.this.listener.onAdLoaded();
                }
            } else if (AdLoader.this.listener != null) {
                AdLoader.this.listener.onAdFailed();
            }
        }
    }
}
