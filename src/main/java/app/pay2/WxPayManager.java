/*
 * Drives an in-app payment in two stages. A background task posts a signed XML order request and
 * parses the XML reply; the returned prepay id is then signed into a PayRequest and sent through
 * WxApi. init must run first, because it supplies the context, the API handle, the reused
 * PayRequest and the debug buffer. The parsed reply is shared through params, and the prepay id is
 * also stored as the application token that VipPayHandler later sends.
 */
package app.pay2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import app.wx.model.PayRequest;
import app.wx.WxApi;
import app.wx.WxApiFactory;

import com.valrovio.app.AppApplication;
import com.valrovio.yuanjing.R;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.sourceforge.simcpux.HttpUtil;
import net.sourceforge.simcpux.Md5Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 微信支付管理
 */
public class WxPayManager {

	private static final String TAG = "MicroMsg.SDKSample.PayActivity";

	/**
	 * Set by the constructor, so getInstance returns the most recently constructed manager, or
	 * null before any exists.
	 */
	private static WxPayManager instance;

	private WxApi wxApi;
	private Context context;

	/**
	 * Parsed reply of the last prepay request, assigned in onPrepayDone; sendPayRequest reads
	 * prepay_id from it.
	 */
	Map params;
	PayRequest payRequest; // 微信支付请求参数
	/**
	 * Collects each signed string and signature; nothing clears it, so it grows with every
	 * payment.
	 */
	StringBuffer debugLog;

	public WxPayManager() {
		instance = this;
	}

	public static WxPayManager getInstance() {
		return instance;
	}

	/**
	 * 初始化 微信支付管理对象
	 */
	public void init(Context context) {
		this.context = context;

		// A second init replaces the API handle and resets payRequest and debugLog.
		wxApi = WxApiFactory.createApi(this.context, null);

		// 将该app注册到微信
		wxApi.registerApp(AppApplication.getInstance().getPeopleInfo().getAPPID());

		payRequest = new PayRequest();
		debugLog = new StringBuffer();

	}

	/**
	 * 签名参数
	 */
	private String signParams(List params) {

		// 封装签名参数
		StringBuilder sb = new StringBuilder();
		// Builds name=value& pairs in list order and then appends key=<API key>, e.g. [appid=A,
		// body=B] gives "appid=A&body=B&key=K". Nothing is sorted here, so callers must add
		// parameters in ascending name order, as both callers do.
		for (int i = 0; i < params.size(); i++) {
			sb.append(((NameValuePair) params.get(i)).getName());
			sb.append('=');
			sb.append(((NameValuePair) params.get(i)).getValue());
			sb.append('&');
		}
		// 追加key
		sb.append("key=");
		sb.append(AppApplication.getInstance().getPeopleInfo().getAPIKEY());
		// 获取签名字符串
		String sign = Md5Util.md5(sb.toString().getBytes()).toUpperCase();

		Log.e("orion", sign);

		// The result is the upper-cased Md5Util digest of the whole string, so any change in a
		// value, in the order or in the key changes it.
		return sign;
	}

	/**
	 * 签名参数（加入LOG）
	 */
	private String signParamsWithLog(List params) {

		// 封装签名参数
		StringBuilder sb = new StringBuilder();
		// Builds the same string as signParams and also records it in debugLog before hashing.
		for (int i = 0; i < params.size(); i++) {
			sb.append(((NameValuePair) params.get(i)).getName());
			sb.append('=');
			sb.append(((NameValuePair) params.get(i)).getValue());
			sb.append('&');
		}
		// 追加key
		sb.append("key=");
		sb.append(AppApplication.getInstance().getPeopleInfo().getAPIKEY());

		debugLog.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = Md5Util.md5(sb.toString().getBytes()).toUpperCase();

		Log.e("orion", appSign);
		return appSign;
	}

	/**
	 * Xml信息
	 */
	private String toXml(List params) {

		// 封装成xml信息
		StringBuilder sb = new StringBuilder();
		// Each pair becomes <name>value</name> inside a single <xml> root, in list order, with
		// values inserted as their raw text.
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<" + ((NameValuePair) params.get(i)).getName() + ">");
			sb.append(((NameValuePair) params.get(i)).getValue());
			sb.append("</" + ((NameValuePair) params.get(i)).getName() + ">");
		}
		sb.append("</xml>");
		Log.e("orion", sb.toString());
		return sb.toString();
	}

	/**
	 * 解析Xml信息
	 */
	public Map parseXml(String xml) {
		Map map = null;
		try {
			map = new HashMap();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				// Collects the text of each element under the root into a flat map keyed by tag
				// name, e.g. <xml><prepay_id>P</prepay_id></xml> yields {prepay_id=P}. nextText
				// moves the parser to the end tag, and a repeated tag overwrites the earlier
				// value.
				case XmlPullParser.START_TAG:
					if (!"xml".equals(nodeName)) {
						// 封装打xml内容
						map.put(nodeName, parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.e("orion", e.toString());
			// Any parse error, including an element that holds child elements, returns null rather
			// than a partial map.
			map = null;
		}
		return map;

	}

	/**
	 * 生成随机数
	 */
	private String randomNonce() {
		Random random = new Random();
		// The nonce is the digest of a random integer from 0 to 9999, so at most 10,000 distinct
		// values occur.
		return Md5Util.md5(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * 获取时间Seconds
	 */
	private long currentTimeSeconds() {
		// Integer division truncates to whole seconds since the epoch.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * 订单号
	 */
	private String randomOutTradeNo() {
		Random random = new Random();
		// Built the same way as randomNonce, so each call gives one of at most 10,000 digests.
		return Md5Util.md5(String.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * 生成下单请求的Xml参数
	 */
	private String genProductArgs() {

		String xml = null;
		List params = null;
		StringBuffer xmlstring = new StringBuffer();
		try {
			String nonceStr = randomNonce();
			xmlstring.append("</xml>");
			params = new LinkedList();
			// Names are added in ascending order because signParams signs them in list order.
			params.add(new BasicNameValuePair("appid", AppApplication
					.getInstance().getPeopleInfo().getAPPID()));// 公众账号ID
			params.add(new BasicNameValuePair("body", "weixin"));// 商品描述参数
			params.add(new BasicNameValuePair("mch_id", AppApplication
					.getInstance().getPeopleInfo().getMCHID()));
			params.add(new BasicNameValuePair("nonce_str", nonceStr));
			params.add(new BasicNameValuePair("notify_url",
					"http://www.merchant.example/"));
			params.add(new BasicNameValuePair("out_trade_no",
					randomOutTradeNo()));
			params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
			params.add(new BasicNameValuePair("total_fee", "1"));
			params.add(new BasicNameValuePair("trade_type", "APP"));
			// The signature covers every field above; sign is appended afterwards, so it is left
			// out of its own input.
			String sign = signParams(params);
			params.add(new BasicNameValuePair("sign", sign));
			xml = toXml(params);
		} catch (Exception e) {
			Log.e(TAG, "genProductArgs fail, ex = " + e.getMessage());
			// Any exception is logged and null is returned in place of the XML.
			return null;
		}

		return xml; // 微信支付请求参数
	}

	/**
	 * 请求预付商户订单
	 */
	public void requestPrepay() {
		// Runs the order request off the main thread; the payment continues in onPrepayDone.
		new PrepayTask().execute(new Void[0]);

	}

	/**
	 * 生成支付请求参数
	 */
	private void sendPayRequest() {
		// Reads the reply stored in params, so this must follow a completed prepay request.
		payRequest.appId = (AppApplication.getInstance().getPeopleInfo()
				.getAPPID());
		payRequest.partnerId = (AppApplication.getInstance().getPeopleInfo()
				.getMCHID());

		// 设置预付商户订单号
		payRequest.prepayId = (String) params.get("prepay_id");
		payRequest.packageValue = ("Sign=WXPay");
		payRequest.nonceStr = (randomNonce());
		payRequest.timeStamp = (String.valueOf(currentTimeSeconds()));

		// The payment request uses different names from the order request (noncestr, partnerid,
		// prepayid) and again lists them in ascending name order for signing.
		List signParams = new LinkedList();
		signParams.add(new BasicNameValuePair("appid", payRequest.appId));
		signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
		signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
		payRequest.sign = signParamsWithLog(signParams);

		debugLog.append("sign\n" + payRequest.sign + "\n\n");
		// The prepay id becomes the app-wide token that VipPayHandler passes to openMonthService.
		AppApplication.getInstance().setToken(payRequest.prepayId);

		Log.e("orion", signParams.toString());

	}

	/**
	 * 使用第三方app和微信通信
	 */
	public void sendPay() {
		this.sendPayRequest();

		// Registers again with the app id current at send time, then hands the signed request to
		// WxApi.
		wxApi.registerApp(AppApplication.getInstance().getPeopleInfo().getAPPID());
		wxApi.sendRequest(payRequest);
	}

	/**
	 * 异步请求预支付订单
	 */
	private class PrepayTask extends AsyncTask {

		/**
		 * Shown in onPreExecute and dismissed in onPrepayDone, both on the main thread.
		 */
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(context,
					context.getString(R.string.app_tip),
					context.getString(R.string.getting_prepayid));
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Object result) {
			onPrepayDone((Map) result);
		}

		@Override
		protected Object doInBackground(Object... params1) {
			// Runs on a worker thread; the result is the parsed map or null.
			return fetchPrepay((Void[]) params1);
		}

		protected void onPrepayDone(Map result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Stores the reply where sendPayRequest reads it, then goes straight on to sending the
			// payment request.
			params = result;
			WxPayManager.this.sendPay();
		}

		protected Map fetchPrepay(Void... params) {
			Map xml = null;
			String url = String
					.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
			String entity = genProductArgs();// 获取微信支付请求参数

			Log.e("orion", entity);

			byte[] buf = HttpUtil.post(url, entity);
			// The reply bytes are decoded with the platform default charset before XML parsing.
			String content = new String(buf);
			Log.e("orion", content);
			// 解析Xml信息
			xml = parseXml(content);
			return xml;
		}

	}
}
