/*
 * Serves the payment side of a Messenger protocol. Each incoming Message carries a PayInfo bundle,
 * and its what code picks pay, init, query, auth, token or result delivery; most of these go to a
 * PayImpl loaded in onBind. Reply Messengers are kept per task ID in two static maps chosen by
 * arg2, and each reply removes its entry after sending. authToken is recorded by the auth message,
 * handed out by the token request, and cleared once no client request is pending.
 */
package app.purchase2;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;

import mm.purchasesdk.fingerprint.IdentifyApp;

import app.log.AppLogger;
import app.pair.PayImpl;
import payinfo.PayInfo;

/**
 * 支付处理服务.
 * 
 */
public class PurchaseService extends Service {
	private static String TAG = "ap PurchaseService";
	/**
	 * Keyed by task ID and holds the replyTo of requests sent with arg2 0. It is static, so every
	 * instance of the service in the process shares it.
	 */
	private static HashMap clientMessengers = new HashMap();
	/**
	 * Uses the same task-ID keys for requests sent with arg2 1; sendBillResult and sendBillCancel
	 * read it.
	 */
	private static HashMap fingerprintMessengers = new HashMap();
	private final Messenger messenger = new Messenger(new IncomingHandler());
	private Messenger fcMessenger;
	private Messenger replyMessenger;
	private String taskId;
	private PayImpl payImpl;
	private String authToken = null;

	/**
	 * 支付
	 * 
	 * @param msg
	 * @param p
	 */
	private void dispatchPay(Message msg, PayInfo p) {
		try {
			payImpl.pay(this, p.getPlatformCode(), msg, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询
	 * 
	 * @param msg
	 * @param p
	 */
	private void dispatchQuery(Message msg, PayInfo p) {
		AppLogger.debug(TAG, "query:" + p.toString() + "/" + msg.toString());
		try {
			payImpl.query(this, p.getPlatformCode(), p.getQueryCode(), msg, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付结果回调
	 * 
	 * @param msg
	 * @param p
	 */
	private void sendBillResult(Message msg, PayInfo p) {
		AppLogger.debug(TAG, "bill:" + p.toString() + "/" + msg.toString());
		// Replies with what 3 to the messenger registered under the task ID with arg2 1. The entry
		// is removed only if the send succeeds.
		Message mes = android.os.Message.obtain(null, 3, 0, 0);
		try {
			// 获取客户端的注册的mMessenger
			this.replyMessenger = (Messenger) this.fingerprintMessengers.get(p
					.getTaskID());
			// 将服务端回调的数据返回给客户端
			mes.setData(p.toBundle());
			mes.replyTo = this.messenger;
			// 向客户端发送支付结果
			this.replyMessenger.send(mes);
			// 移除已经响应的Messenger
			this.fingerprintMessengers.remove(p.getTaskID());
			taskId = "";
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付结果回调
	 * 
	 * @param msg
	 * @param p
	 */
	private void sendBillCancel(Message msg, PayInfo p) {
		AppLogger.debug(TAG, "bill:" + p.toString() + "/" + msg.toString());
		// Same path as sendBillResult, but the reply carries what 11.
		Message mes = android.os.Message.obtain(null, 11, 0, 0);
		try {
			// 获取客户端的注册的mMessenger
			this.replyMessenger = (Messenger) this.fingerprintMessengers.get(p
					.getTaskID());
			// 将服务端回调的数据返回给客户端
			mes.setData(p.toBundle());
			mes.replyTo = this.messenger;
			// 向客户端发送支付结果
			this.replyMessenger.send(mes);
			// 移除已经响应的Messenger
			this.fingerprintMessengers.remove(p.getTaskID());
			taskId = "";
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 接收授权响应，记录授权结果
	 * 
	 * @param msg
	 * @param p
	 */
	private void handleAuth(Message msg, PayInfo p) {
		AppLogger.debug(TAG, "auth:" + p.toString() + "/" + msg.toString());
		// Kept until a what 7 reply leaves no pending client requests; a what 9 request copies it
		// into its reply.
		this.authToken = p.getAuthToken();
	}

	/**
	 * 初始化
	 * 
	 * @param msg
	 * @param p
	 */
	private void handleInit(Message msg, PayInfo p) {
		AppLogger.debug(TAG, "init:" + p.toString() + "/" + msg.toString());
		try {
			payImpl.init(this, msg, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// 动态加载,加载成功可以返回impl
		AppLogger.loadLevelFromConfig();
		// Loaded again each time a client binds; the binder is returned even when loading fails.
		payImpl = (PayImpl) IdentifyApp.load(this, "");
		if (payImpl == null) {
			AppLogger.error(TAG, "动态加载失败返回null");
		} else {
			AppLogger.error(TAG, "动态加载成功");
		}

		return messenger.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	class IncomingHandler extends Handler {

		private void sendToClient(PayInfo p, int Msg) {
			// 生成token
			String appId = p.getAppId();
			// Replies with code 9 carry the auth token instead, so they get no generated token.
			// Other replies with an app ID get one built from the app ID bytes, the sign key and
			// the sequence as text.
			if (null != appId && Msg != 9) {
				// 生成token
				p.setToken(IdentifyApp.IdTokenService(appId.getBytes(),
						p.getSignKey(), p.getSequence()
								+ ""));
			}

			AppLogger.debug(TAG, "sendToClient Server " + Msg);
			Message mes = android.os.Message.obtain(null, Msg, 0, 0);
			try {
				fcMessenger = (Messenger) clientMessengers.get(p
					.getTaskID());
				mes.setData(p.toBundle());

				mes.replyTo = messenger;
				// If no messenger is registered for the task, nothing is sent, but the removal
				// below still runs.
				if (fcMessenger != null) {
					fcMessenger.send(mes);
				}
				if (clientMessengers != null) {
					clientMessengers.remove(p.getTaskID());
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void handleMessage(Message msg) {
			AppLogger.debug(TAG, "handleMessage what:" + msg.what
					+ " ,msg.arg2:" + msg.arg2 + msg.toString());
			super.handleMessage(msg);
			// Every message hands itself and its replyTo to payImpl before dispatch, so the
			// implementation answers the latest sender.
			payImpl.setMessage(msg);
			payImpl.setReplyTo(msg.replyTo);

			// 获取组装好的数据
			PayInfo p = new PayInfo();
			Bundle bundle = msg.getData();
			p.readBundle(bundle);
			
			payImpl.setLogConfig(p.getLogConfig());
			String paycode = bundle.getString("PAYCODE");
			String timestamp = bundle.getString("TIMESTAMP");
			//记录发送请求的客户端
			if (msg.arg2 == 0) { // 客户端发送的请求
				AppLogger.debug(TAG, "info.getTaskID() = " + p.getTaskID());
				// 将Messenger保存到clientMessengers中
				PurchaseService.clientMessengers.put(p.getTaskID(), msg.replyTo);
			} else if (msg.arg2 == 1) {
				replyMessenger = msg.replyTo;
				AppLogger.debug(TAG, " IncomingHandler info.getTaskID() = "
						+ p.getTaskID());
				// 将Messenger保存到fingerprintMessengers中
				PurchaseService.fingerprintMessengers.put(p.getTaskID(),
						msg.replyTo);
			}
			switch (msg.what) {// 根据消息编号分发不同的消息
			// 支付
			case 5:
				dispatchPay(msg, p);
				break;
			// 初始化
			case 1:
				handleInit(msg, p);
				break;
			// 回调
			case 6:
				// An incoming what 6 is forwarded to the client as what 2.
				sendToClient(p, 2);
				break;
			// 授权
			case 2:
				handleAuth(msg, p);
				break;
			// 将返回值发送给客户端
			case 7:
				// The finished bill goes back as what 3 to the arg2 0 client registered for the
				// task.
				Message mes = android.os.Message.obtain(null, 3, 0, 0);
				try {
					AppLogger.debug(TAG, "MSG_BILLFINISH info = " + p);
					AppLogger.debug(TAG, "MSG_BILLFINISH info.getTaskID() = "
							+ p.getTaskID());
					fcMessenger = (Messenger) clientMessengers.get(p.getTaskID());
					AppLogger.debug(TAG, "MSG_BILLFINISH mMessengerFC = "
							+ String.valueOf(fcMessenger));
					mes.setData(p.toBundle());
					mes.replyTo = messenger;
					fcMessenger.send(mes);
					// 移除已经响应的Messenger
					clientMessengers.remove(p.getTaskID());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Example: with two client requests pending, the first finish leaves size 1 and
				// keeps the token. The second leaves size 0 and resets it, so a later what 9 reply
				// carries null.
				if (clientMessengers.size() <= 0) {
					authToken = null;
				}
				break;
			// 查询
			case 4:
				dispatchQuery(msg, p);
				break;
			// 生成TOKEN
			case 9:
				p.setAuthToken(authToken);
				sendToClient(p, 9);
				break;
			// 取消
			case 11:
				sendBillCancel(msg, p);
				break;
			// 支付结果
			case 3:
				sendBillResult(msg, p);
				break;
			default:
				break;
			}
		}
	}
}
