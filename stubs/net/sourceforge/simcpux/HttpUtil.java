package net.sourceforge.simcpux;

/**
 * Stand-in for the WeChat pay server (unified order, not reachable here): every order is refused,
 * with no prepay id, so nothing is paid.
 */
public class HttpUtil {

	public static byte[] post(String url, String entity) {
		return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[no pay server]]></return_msg></xml>"
				.getBytes();
	}
}
