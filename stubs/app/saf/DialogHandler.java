package app.saf;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK's dialog and result listener. The SDK's own dialogs are
 * not shown; the result hooks are what SafState calls.
 */
public abstract class DialogHandler {

	/**
	 * The code of a paid order (never sent by the stand-in SafState).
	 */
	public static final int CODE_OK = 0;

	/**
	 * The code of an order that was not paid.
	 */
	public static final int CODE_NOT_PAID = 1;

	public void show(int dialogId) {
	}

	public void showWithExtra(int dialogId, Object extra) {
	}

	public void showWithData(int dialogId, Object data) {
	}

	public void onInitFinish(int code) {
	}

	/**
	 * result holds "orderID", "paycode", "tradeID" and "ordertype" of a paid order.
	 */
	public void onBillingFinish(int code, HashMap<String, String> result) {
	}

	public void onQueryFinish(int code, HashMap<String, String> result) {
	}
}
