package ads.model;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's ad server client (ad service, not rebuilt): every request is answered,
 * on the main thread, with no ad; only a test may set the ad of the next answer.
 */
public class AdItemManager {

	public interface AdCallback {
		void onAdLoaded(AdInfo ad);
	}

	private static final AdItemManager instance = new AdItemManager();

	private static AdInfo nextAd;

	/**
	 * For tests only: the ad that the next request is answered with.
	 */
	public static void setNextAd(AdInfo ad) {
		nextAd = ad;
	}

	public static AdItemManager getInstance() {
		return instance;
	}

	public void removeAd(String adUnitId) {
	}

	public void loadAd(String adUnitId, int width, int height, AdInfo.AdPosition position, AdInfo.AdType type,
			final AdCallback callback) {
		final AdInfo ad = nextAd;
		nextAd = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onAdLoaded(ad);
			}
		});
	}
}
