package payinfo;

import android.os.Bundle;

/**
 * Stand-in for the carrier billing SDK's payment data, carried between client and service as a
 * Bundle.
 */
public class PayInfo {

	private final Bundle data = new Bundle();

	public void readBundle(Bundle bundle) {
		if (bundle != null) {
			data.putAll(bundle);
		}
	}

	public Bundle toBundle() {
		return new Bundle(data);
	}

	public String getTaskID() {
		return data.getString("TaskID");
	}

	public String getPlatformCode() {
		return data.getString("PlatformCode");
	}

	public String getQueryCode() {
		return data.getString("QueryCode");
	}

	public String getAuthToken() {
		return data.getString("AuthToken");
	}

	public void setAuthToken(String token) {
		data.putString("AuthToken", token);
	}

	public String getAppId() {
		return data.getString("AppId");
	}

	public String getSignKey() {
		return data.getString("SignKey");
	}

	public String getSequence() {
		return data.getString("Sequence");
	}

	public void setToken(String token) {
		data.putString("Token", token);
	}

	public String getLogConfig() {
		return data.getString("LogConfig");
	}

	@Override
	public String toString() {
		return "PayInfo" + data;
	}
}
