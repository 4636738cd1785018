package app.wx;

import android.content.Context;
import android.content.Intent;

import app.wx.model.BaseReq;

/**
 * Stand-in for the WeChat SDK's API factory. Its API acts as if WeChat were not installed:
 * nothing is registered or sent, and no answer ever arrives, so nothing is paid.
 */
public class WxApiFactory {

	/**
	 * The WeChat SDK's API passes these calls on to the WeChat app; this one ignores every
	 * argument and answers false.
	 */
	public static WxApi createApi(Context context, String appId) {
		return new WxApi() {
			public boolean registerApp(String id) {
				return false;
			}

			public boolean sendRequest(BaseReq req) {
				return false;
			}

			public boolean handleIntent(Intent intent, WxApiEventHandler handler) {
				return false;
			}
		};
	}
}
