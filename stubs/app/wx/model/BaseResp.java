package app.wx.model;

/**
 * Stand-in for the WeChat SDK's answer: errCode 0 paid, -1 failed, -2 cancelled; type 5 is a
 * payment answer.
 */
public class BaseResp {

	public int errCode;

	private final int type;

	/**
	 * In the WeChat SDK, getType is abstract and each answer class gives its own type; here the
	 * constructor sets it.
	 */
	public BaseResp(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
