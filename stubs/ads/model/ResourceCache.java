package ads.model;

/**
 * Stand-in for the ad SDK's icon cache (fetched from the ad server, not rebuilt): it holds no
 * icons, so ads show without close, download and corner icons.
 */
public class ResourceCache {

	private static final ResourceCache instance = new ResourceCache();

	public static ResourceCache getInstance() {
		return instance;
	}

	public void fetchVersion() {
	}

	public String getCloseIconPath() {
		return null;
	}

	public String getDownloadIconPath() {
		return null;
	}

	public String getCornerIconPath() {
		return null;
	}
}
