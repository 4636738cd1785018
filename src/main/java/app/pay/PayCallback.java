/*
 * Receives billing SDK callbacks and relays them to PayHandler, and every callback first hides the
 * progress indicator. A successful billing result sends its order fields in a message to the
 * handler. Any other outcome shows an error dialog through PayManager.
 */
package app.pay;

import android.os.Bundle;
import android.os.Message;

import app.saf.DialogHandler;

import java.util.HashMap;

/**
 * Turns the billing SDK's results into PayHandler messages.
 */
public class PayCallback extends DialogHandler {

	/**
	 * The result entries copied into the success message; a key missing from the result is stored
	 * as null.
	 */
	private static final String[] ORDER_KEYS = { "orderID", "paycode", "tradeID", "ordertype" };

	private final PayManager manager;
	private final PayHandler handler;

	public PayCallback(PayManager manager, PayHandler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void onInitFinish(int code) {
		handler.sendEmptyMessage(PayHandler.MSG_HIDE_PROGRESS);
	}

	/**
	 * Only a paid order reaches MSG_ORDER_SUCCESS; any other code shows the failure.
	 */
	@Override
	public void onBillingFinish(int code, HashMap<String, String> result) {
		handler.sendEmptyMessage(PayHandler.MSG_HIDE_PROGRESS);
		// CODE_OK with a null result also falls through to the error dialog.
		if (code == CODE_OK && result != null) {
			Bundle data = new Bundle();
			for (String key : ORDER_KEYS) {
				data.putString(key, result.get(key));
			}
			Message msg = handler.obtainMessage(PayHandler.MSG_ORDER_SUCCESS);
			msg.setData(data);
			msg.sendToTarget();
		} else {
			// The raw code is appended to the text; a code of 5, for example, gives "订购失败 (5)".
			manager.showErrorDialog("订购结果", "订购失败 (" + code + ")");
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap<String, String> result) {
		handler.sendEmptyMessage(PayHandler.MSG_HIDE_PROGRESS);
	}
}
