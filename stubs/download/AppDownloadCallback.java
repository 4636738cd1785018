package download;

/**
 * Stand-in for the ad SDK's download callback types.
 */
public class AppDownloadCallback {

	public interface DownloadCallbackListener {
		void onDownloadFinish(Object token);

		void onInstallApp(Object token);

		void onOpenApp(Object token);
	}
}
