package mm.purchasesdk.fingerprint;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.pair.PayImpl;
import payinfo.PayInfo;

/**
 * Stand-in for the carrier billing SDK's loader of its payment implementation (not rebuilt):
 * load gives an implementation that answers every payment and query "not paid", and no token is
 * made.
 */
public class IdentifyApp {

	/**
	 * The result code the loaded implementation answers with.
	 */
	public static final int NOT_PAID = 1;

	public static Object load(Context context, String name) {
		return new PayImpl() {
			private Messenger replyTo;

			public void init(Context ctx, Message msg, PayInfo info) {
			}

			public void pay(Context ctx, String platformCode, Message msg, PayInfo info) {
				answer(msg.what, info);
			}

			public void query(Context ctx, String platformCode, String queryCode, Message msg, PayInfo info) {
				answer(msg.what, info);
			}

			public void setMessage(Message msg) {
			}

			public void setReplyTo(Messenger messenger) {
				replyTo = messenger;
			}

			public void setLogConfig(String logConfig) {
			}

			private void answer(int what, PayInfo info) {
				if (replyTo == null) {
					return;
				}
				Message reply = Message.obtain(null, what);
				Bundle data = info.toBundle();
				data.putInt("ReturnCode", NOT_PAID);
				reply.setData(data);
				try {
					replyTo.send(reply);
				} catch (RemoteException e) {
					// The requester is gone; nothing to answer.
				}
			}
		};
	}

	public static String IdTokenService(byte[] appId, String signKey, String sequence) {
		return null;
	}
}
