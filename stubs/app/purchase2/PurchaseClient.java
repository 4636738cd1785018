package app.purchase2;

import android.os.Handler;
import android.os.Messenger;

/**
 * Stand-in for the carrier billing SDK's client of its purchase service: it keeps the messengers
 * and ignores every reply.
 */
class PurchaseClient {

	Messenger serviceMessenger;
	Messenger clientMessenger;
	boolean bound;

	class ReplyHandler extends Handler {
	}

	void onServiceReady() {
	}
}
