package download;

import android.content.Context;

/**
 * Stand-in for the ad SDK's app downloader (advertised app installs, not rebuilt): it downloads
 * nothing and reports nothing.
 */
public class AppDownloader {

	private static final AppDownloader instance = new AppDownloader();

	public static AppDownloader getInstance() {
		return instance;
	}

	public void download(Context context, String url, String packageName,
			AppDownloadCallback.DownloadCallbackListener listener, Object token) {
	}
}
