/*
 * Shows the outcome of a WeChat payment. On creation and on every new intent, it hands the intent
 * to a WxApi built with the app ID from the application's people info, and the WxApi calls back
 * handleResp. For payment responses, handleResp writes a status text. On success it also sends
 * message 10001 with the return code to a new VipPayHandler.
 */
package com.valrovio.yuanjing.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import app.pay2.VipPayHandler;
import app.wx.WxApi;
import app.wx.WxApiEventHandler;
import app.wx.WxApiFactory;
import app.wx.model.BaseReq;
import app.wx.model.BaseResp;

import com.valrovio.app.AppApplication;
import com.valrovio.yuanjing.R;
import com.valrovio.yuanjing.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements
		WxApiEventHandler {
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private WxApi wxApi;

	private TextView resultText;

	private VipPayHandler payHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		setTitleOnly(this.getString(R.string.pay_result));
		resultText = (TextView) findViewById(R.id.payresult);
		wxApi = WxApiFactory.createApi(this, AppApplication.getInstance()
				.getPeopleInfo().getAPPID());
		wxApi.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent matched to the latest payment callback when this activity
		// instance is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void handleReq(BaseReq req) {
	}

	@Override
	public void handleResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// type 5: payment response
		if (resp.getType() == 5) {

			// errCode 0 is success; a new handler is built for each successful response and
			// receives errCode under the key "retcode".
			if (resp.errCode == 0) {
				payHandler = new VipPayHandler(this);
				Message message = payHandler.obtainMessage(10001);
				Bundle bundle = new Bundle();
				bundle.putInt("retcode", resp.errCode);
				message.setData(bundle);
				message.sendToTarget();
				resultText.setText("支付成功");
			}
			if (resp.errCode == -1) {
				resultText.setText("支付失败");
			}
			// Any code other than 0, -1 and -2 leaves the result text unchanged.
			if (resp.errCode == -2) {
				resultText.setText("取消支付");
			}
		}
	}
}
