package app.wx;

import app.wx.model.BaseReq;
import app.wx.model.BaseResp;

/**
 * Stand-in for the WeChat SDK's event handler type.
 */
public interface WxApiEventHandler {

	void handleReq(BaseReq req);

	void handleResp(BaseResp resp);
}
