/*
 * A banner container that starts its ad once it is laid out inside a parent. load, or the
 * three-argument constructor, gives the BannerAdController the activity, the ad unit and this view
 * as its container, and runs SdkInit. The ad itself starts from tryLoad, which both
 * onAttachedToWindow and onLayout call. Controller events reach the app's listener through
 * EventForwarder, and destroy releases the controller permanently.
 */
package ads.view;

import app.adview.AdViewController;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public static final int SIZE_FIXED = 0;

    public static final int SIZE_FULL_WIDTH = 1;

    private AdViewController.BannerAdController core;

    private AdListener listener = null;

    private boolean attached;

    private EventForwarder forwarder;

    public AdView(Context context) {
        super(context);
        this.core = new AdViewController.BannerAdController();
        this.attached = false;
        this.forwarder = new EventForwarder();
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        this.core.listener = (this.listener != null ? this.forwarder : null);
    }

    /**
     * SIZE_FULL_WIDTH makes the controller match its parent. Any other value, SIZE_FIXED included,
     * leaves matchParent false.
     */
    public void setAdSize(int size) {
        this.core.matchParent = (size == SIZE_FULL_WIDTH);
    }

    /**
     * After this the controller is null, so tryLoad does nothing, and load, setAdSize and
     * setAdListener must not be called, since they dereference it.
     */
    public void destroy() {
        this.core.release();
        this.core = null;
        this.listener = null;
    }

    public void load(Activity activity, String appId, String adId)
    {
        this.core.activity = activity;
        this.core.adUnitId = adId;
        this.core.container = this;
        SdkInit.init(activity.getApplicationContext(), appId);
    }

    public AdView(Activity activity, String appId, String adId)
    {
        // The view is built on the application context, while the activity itself goes to the
        // controller through load.
        this(activity.getApplicationContext());
        load(activity, appId, adId);
    }

    /**
     * Starts the ad at most once per attachment. It needs a controller, a parent and, for
     * full-width ads, a measured width above zero. A full-width view that has width 0 when
     * attached waits for a later onLayout.
     */
    private void tryLoad() {
        if (this.core != null && !this.attached && getParent() != null) {
            if (!this.core.matchParent || getWidth() > 0) {
                this.attached = true;
                this.core.startAd();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        tryLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag lets a later reattach start the ad again through tryLoad.
        this.attached = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tryLoad();
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdShow();

        void onAdClick();

        void onAdLeaveApp();
    }

    private class EventForwarder implements AdViewController.AdViewListener {
        @Override
        public void onAdLoaded(int adId) {
            AdView.this.listener.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(int adId) {
            AdView.this.listener.onAdFailed();
        }

        @Override
        public void onAdDisplayed(int adId) {
            AdView.this.listener.onAdShow();
        }

        /**
         * Display failures are ignored here, whereas AdLoader reloads when one occurs.
         */
        @Override
        public void onAdDisplayFailed(int adId) {

        }

        @Override
        public void onAdClicked(int adId) {
            AdView.this.listener.onAdClick();
        }

        @Override
        public void onAdDownloadFinished(int adId) {
            AdView.this.listener.onAdLeaveApp();
        }
    }
}
