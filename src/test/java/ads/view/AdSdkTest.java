/*
 * Robolectric tests of the ad code. The interstitial loader reports its events in order; a dialog
 * ad and a banner keep reloading on a timer until released; the marquee reports finished cycles;
 * and the ad dialog accepts an image that has not been drawn. Each test records callbacks in the
 * events builder and compares the whole string, so both the order and the count of events matter.
 * Time is moved on by idling the main looper, for the current tasks or for a given span.
 */
package ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.model.AdInfo;
import ads.model.AdItemManager;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adview.AdDialog;
import app.adview.AdViewController;
import app.adview.MarqueeView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ad SDK: interstitial, banner and dialog controllers, marquee and dialog views (the stand-in serves no ad unless set). */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	/**
	 * A fully set-up activity for each test, used as the host of dialogs and views.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Collects one word per callback, each followed by a space, so the expected strings end in a
	 * space.
	 */
	final StringBuilder events = new StringBuilder();

	/** An image ad on a local file, so showing it fetches nothing. */
	static AdInfo imageAd() {
		AdInfo ad = new AdInfo();
		ad.form = AdInfo.AdForm.ADFORM_IMAGE;
		ad.clickAction = AdInfo.ClickAction.ADCLICK_OTHERS;
		// The summary holds a file path. Because the file is local, showing the ad needs no
		// network.
		ad.toSummaryStyle().setSummary(new File("src/main/res/drawable/btn_back_default.png").getAbsolutePath());
		return ad;
	}

	/**
	 * Records only load failures; the other callbacks are left empty so they do not affect the
	 * expected string.
	 */
	AdViewController.AdViewListener failures() {
		return new AdViewController.AdViewListener() {
			public void onAdLoaded(int id) {}
			public void onAdLoadFailed(int id) { events.append("failed "); }
			public void onAdDisplayed(int id) {}
			public void onAdDisplayFailed(int id) {}
			public void onAdClicked(int id) {}
			public void onAdDownloadFinished(int id) {}
		};
	}

	@Test
	public void interstitialTellsEachEventByItsName() {
		SdkInit.initialized = true; // its library check looks for a class that is not here
		AdLoader loader = new AdLoader(activity, "app", "place");
		loader.setAdListener(new AdLoader.AdListener() {
			public void onAdShow() { events.append("show "); }
			public void onAdFailed() { events.append("failed "); }
			public void onAdClose() { events.append("close "); }
			public void onAdLoaded() { events.append("loaded "); }
			public void onAdClick() {}
			public void onAdLeaveApp() {}
		});
		// Must be set before load so that this load, and only this one, receives the image ad.
		AdItemManager.setNextAd(imageAd());
		loader.load();
		// Runs the load posted to the main looper, which gives "loaded ".
		ShadowLooper.idleMainLooper();
		// show returns true only when an ad was loaded, and it adds "show ".
		assertTrue(loader.show());
		// Back on the shown dialog closes it, which adds "close ".
		ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper(); // the next load gets no ad, nor do its retries
		assertEquals("loaded show close failed ", events.toString());
	}

	@Test
	public void dialogShowingAnAdRetriesAndRefreshes() {
		// Built without a factory, so the fields the controller uses are set by hand.
		AdViewController.DialogAdController dialog = new AdViewController.DialogAdController();
		dialog.activity = activity;
		dialog.listener = failures();
		dialog.refreshAd(imageAd());
		// Marks the ad as shown; the null argument is accepted.
		dialog.onAdLoaded(null);
		ShadowLooper.idleMainLooper();
		// Thirty seconds of looper time cover exactly two reloads, each without an ad, which gives
		// two failures.
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("failed failed ", events.toString());
	}

	@Test
	public void releasedBannerStopsRefreshing() {
		// Like the dialog controller, its activity, container and listener are filled in directly.
		AdViewController.BannerAdController banner = new AdViewController.BannerAdController();
		banner.activity = activity;
		banner.container = new RelativeLayout(activity);
		banner.listener = failures();
		banner.startAd();
		ShadowLooper.idleMainLooper();
		// After release, a further thirty seconds adds no failure, which shows its timer was
		// stopped.
		AdViewController.releaseInstance(banner.id);
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("failed ", events.toString());
	}

	@Test
	public void marqueeAttachedBeforeItsTextCycles() {
		MarqueeView marquee = new MarqueeView(activity);
		activity.setContentView(marquee);
		// The listener receives the number of cycles finished so far.
		marquee.listener = n -> events.append("cycle " + n);
		marquee.addText("text", 0, 0);
		// Five seconds allow exactly one cycle of a four-letter text; the view was attached before
		// the text was added.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals("cycle 1", events.toString());
	}

	@Test
	public void dialogTakesAnImageNotYetDrawn() {
		// Passes if no exception is thrown.
		new AdDialog(activity, null).setContent(new ImageView(activity));
	}
}
