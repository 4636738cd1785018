package app.pair;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;

import payinfo.PayInfo;

/**
 * Stand-in for the carrier billing SDK's dynamically loaded payment implementation.
 */
public interface PayImpl {

	void init(Context context, Message msg, PayInfo info);

	void pay(Context context, String platformCode, Message msg, PayInfo info);

	void query(Context context, String platformCode, String queryCode, Message msg, PayInfo info);

	void setMessage(Message msg);

	void setReplyTo(Messenger replyTo);

	void setLogConfig(String logConfig);
}
