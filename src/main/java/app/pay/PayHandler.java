/*
 * Handles messages sent back during payment, keyed by the what code. MSG_HIDE_PROGRESS hides
 * PayManager's progress dialog. MSG_ORDER_SUCCESS extends the user's remaining days locally,
 * reports the order to PeopleServiceImpl through openMonthService and then opens PayListActivity.
 * PayManager builds one handler in init and hands it to PayCallback, and the same context is used
 * for starting activities and building dialogs.
 */
package app.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.dialog.MessageDialog;
import app.update.AppUtil;

import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.yuanjing.PayListActivity;
import com.valrovio.yuanjing.R;

public class PayHandler extends Handler {

	/**
	 * Only the first two codes have cases in handleMessage; MSG_SYNC and MSG_REFRESH fall to
	 * default and are ignored.
	 */
	public static final int MSG_HIDE_PROGRESS = 10000;
	public static final int MSG_ORDER_SUCCESS = 10001;
	public static final int MSG_SYNC = 10002;
	public static final int MSG_REFRESH = 10003;
	private Context context;
	private PayManager manager;
	private PeopleServiceImpl client;
	public PayHandler(PayManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		int what = msg.what;
		Bundle data = msg.getData();
		switch (what) {
		case MSG_HIDE_PROGRESS:
			manager.hideProgress();
			break;
		case MSG_ORDER_SUCCESS:
			// The local count grows by 30 before the server call is made, so 5 days left becomes
			// 35.
			int day = AppApplication.getInstance().getPeopleInfo().getleftdays()+30;
			AppApplication.getInstance().getPeopleInfo().setleftdays(day);
			// If construction throws, the trace is printed and client keeps whatever value it held
			// before.
			try {
				client = new PeopleServiceImpl();
			} catch (PeopleSystemException e2) {
				e2.printStackTrace();
			}
			
			String user = AppUtil.getUsername(context);
			// The sender must put these four keys in the message bundle; Bundle.getString returns
			// null for a missing key.
			String oid = data.getString("orderID");
			String paycode = data.getString("paycode");
			String tid = data.getString("tradeID");
			String otype = data.getString("ordertype");
			
			client.openMonthService(user, paycode, oid, tid, otype, null);
			// The activity is started after openMonthService returns, using the handler's stored
			// context.
			Intent intent = new Intent(context, PayListActivity.class);
			context.startActivity(intent);
			
		    break;
		default:
			break;
		}
	}

	private void reportError(String errorMessage) {
	}

	public void showErrorDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(
				R.drawable.ic_launcher));
		// A null message is replaced with a fixed fallback text before it is shown.
		message = message == null ? "Undefined error" : message;
		builder.setMessage(message);
		builder.setPositiveButton("OK", new OkDismissListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void showVipSuccessDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("成功开通包月VIP");
		
		MessageDialog dialog = new MessageDialog(context, "开通VIP", sb.toString(), "确定", false, true);
		dialog.setFullScreen(true);
		// The listener holds this dialog so its positive button can dismiss it.
		dialog.setPositiveListener(new DialogDismissListener(this,dialog));
		dialog.show();
	}

}
