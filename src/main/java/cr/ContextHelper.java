/*
 * Produces the signed order string passed to the Alipay SDK. The product name, description and RSA
 * private key come from the signed-in account's XPeopleInfo, and partner, seller and price come
 * from the caller. The string is signed with SHA1withRSA over its UTF-8 bytes, and the sign and
 * sign_type fields are appended.
 */
package cr;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.obvatra.xmanager.common.XPeopleInfo;
import com.valrovio.app.AppApplication;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Builds the signed Alipay order string from the account's Alipay settings.
 */
public class ContextHelper {

	private static final String TAG = "ContextHelper";

	/**
	 * The context is not kept.
	 */
	public ContextHelper(Context context) {
	}

	/**
	 * The order for one VIP month at price, signed with the account's RSA private key.
	 */
	public String buildPayInfo(String price, String partner, String seller) {
		// Requires a signed-in account, since a null XPeopleInfo fails on the first getter.
		XPeopleInfo people = AppApplication.getInstance().getPeopleInfo();
		// Each value is wrapped in double quotes, and the signature covers exactly this text. For
		// example, price "9.90" gives total_fee="9.90". The trade number is the current time in
		// milliseconds, so two orders built in the same millisecond share it.
		String order = "partner=\"" + partner + "\""
				+ "&seller_id=\"" + seller + "\""
				+ "&out_trade_no=\"" + System.currentTimeMillis() + "\""
				+ "&subject=\"" + people.getALIproductname() + "\""
				+ "&body=\"" + people.getALIproductdesc() + "\""
				+ "&total_fee=\"" + price + "\""
				+ "&notify_url=\"http://www.merchant.example/\""
				+ "&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
		// Stays empty if signing throws, and the order is still returned with an empty sign.
		String sign = "";
		try {
			Signature signer = Signature.getInstance("SHA1withRSA");
			// The account's key must be Base64 of a PKCS#8 RSA private key. Anything else throws
			// here and lands in the catch.
			signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(people.getALIRSA_PRIVATE(), Base64.DEFAULT))));
			signer.update(order.getBytes("UTF-8"));
			// Base64 without line breaks, then URL-encoded, so '+', '/' and '=' are sent escaped.
			sign = URLEncoder.encode(Base64.encodeToString(signer.sign(), Base64.NO_WRAP), "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "sign failed", e);
		}
		// sign and sign_type come after the signed text and are not part of what was signed.
		return order + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
	}
}
