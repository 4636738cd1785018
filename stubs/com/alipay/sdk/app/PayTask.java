package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (payment service, not rebuilt). pay() answers "cancelled"
 * (6001), never paid; only a test may set the status of the next answer.
 */
public class PayTask {

	private static String nextStatus;

	public PayTask(Activity activity) {
	}

	/**
	 * For tests only: the status (e.g. "9000") that the next pay() answers with.
	 */
	public static void setNextResultStatus(String status) {
		nextStatus = status;
	}

	/**
	 * Alipay's PayTask runs the payment in Alipay before it answers; this stub ignores payInfo and
	 * answers at once.
	 */
	public String pay(String payInfo) {
		String status = nextStatus != null ? nextStatus : "6001";
		nextStatus = null;
		return "resultStatus={" + status + "};memo={};result={}";
	}
}
