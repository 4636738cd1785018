package app.wx;

import android.content.Intent;

import app.wx.model.BaseReq;

/**
 * Stand-in for the WeChat SDK's API object (WeChat app and pay service, not rebuilt).
 */
public interface WxApi {

	boolean registerApp(String appId);

	boolean sendRequest(BaseReq req);

	boolean handleIntent(Intent intent, WxApiEventHandler handler);
}
