package app.saf;

import android.content.Context;

/**
 * Stand-in for the carrier billing SDK (billing service, not rebuilt): init succeeds, every order,
 * subscription and query answers not paid.
 */
public class SafState {

	public static boolean inProgress;

	private static final SafState instance = new SafState();

	public static SafState getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void initSdk(Context context, DialogHandler handler) {
		handler.onInitFinish(DialogHandler.CODE_OK);
	}

	public void pay(Context context, String paycode, int count, String userData, boolean showDialog,
			DialogHandler handler) {
		handler.onBillingFinish(DialogHandler.CODE_NOT_PAID, null);
	}

	public void monthly(Context context, String paycode, int count, String userData, boolean autoRenew,
			DialogHandler handler) {
		handler.onBillingFinish(DialogHandler.CODE_NOT_PAID, null);
	}

	public void subscribe(Context context, String paycode, String userData, DialogHandler handler) {
		handler.onBillingFinish(DialogHandler.CODE_NOT_PAID, null);
	}

	public void restore(Context context) {
	}

	public void checkOrder(Context context, String paycode, DialogHandler handler) {
		handler.onQueryFinish(DialogHandler.CODE_NOT_PAID, null);
	}

	public void setPackageName(String packageName) {
	}

	/**
	 * The kind of the last failure: 1, the general one.
	 */
	public int getFailure() {
		return 1;
	}

	public void apply(Context context) {
	}
}
