package app.wx.model;

/**
 * Stand-in for the WeChat SDK's pay request.
 */
public class PayRequest extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
