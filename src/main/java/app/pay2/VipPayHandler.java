/*
 * Handles payment-result messages on the thread whose looper it was created on. For MSG_PAY_RESULT
 * it adds 30 days to the app's stored remaining-days count. It then reports the order to the
 * people service with the application token, which WxPayManager sets to the prepay id. Other
 * message codes fall through untouched. It also offers helpers that show a plain alert and a
 * full-screen success dialog on the same context.
 */
package app.pay2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.dialog.MessageDialog;
import app.update.AppUtil;

import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.yuanjing.R;

public class VipPayHandler extends Handler {
	public final static int MSG_FIRST = 10000;
	public static final int MSG_PAY_RESULT = 10001;
	public static final int MSG_SECOND = 10002;
	public static final int MSG_THIRD = 10003;
	private Context context;
	private PeopleServiceImpl client;
	private String orderId;

	public VipPayHandler(Context context) {
		// Handler() binds to the calling thread's Looper, so this must be constructed on a thread
		// that has one.
		super();
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Bundle bundle = msg.getData();
		switch (what) {
		// Only this code is acted on; MSG_FIRST, MSG_SECOND and MSG_THIRD all reach the default
		// branch.
		case MSG_PAY_RESULT:
			int leftdays = AppApplication.getInstance().getPeopleInfo()
					.getleftdays();
			// The count is read, raised and written back, e.g. 5 days left becomes 35; every
			// delivered message adds again, so two deliveries add 60.
			leftdays += 30;
			AppApplication.getInstance().getPeopleInfo()
					.setleftdays(leftdays);
			try {
				client = new PeopleServiceImpl();
			} catch (PeopleSystemException e) {
				e.printStackTrace();
			}
			String utoken = AppUtil.getUsername(context);
			// This local order id comes from the message's "retcode" int and is separate from the
			// orderId field that setOrderId stores.
			int orderId = bundle.getInt("retcode");
			String token = AppApplication.getInstance().getToken();
			client.openMonthService(utoken, token, String.valueOf(orderId),
					"1111", "wx", null);
			break;
		default:
			break;
		}

	}

	private void log(String log) {
	}

	public void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(
				R.drawable.ic_launcher));
		// A null message shows a fixed fallback text instead.
		builder.setMessage(message == null ? "Undefined error" : message);
		builder.setPositiveButton("OK", new DismissClickListener());
		builder.create().show();
	}

	private void showVipDialog() {
		StringBuffer mInfo = new StringBuffer();
		mInfo.append("成功开通包月VIP");
		final MessageDialog dialog = new MessageDialog(context, "开通VIP",
				mInfo.toString(), "确定", false, true);
		dialog.setFullScreen(true);
		dialog.setPositiveListener(new DialogDismissListener(dialog));
		dialog.show();
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public String getOrderId() {
		return orderId;
	}
}
