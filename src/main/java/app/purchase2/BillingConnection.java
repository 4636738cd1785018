/*
 * Wires a PurchaseClient to the billing service. On connect it sets the service and reply
 * Messengers and bound before calling onServiceReady, so that callback can already send; on
 * disconnect it clears the service Messenger and bound.
 */
package app.purchase2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class BillingConnection implements ServiceConnection {
	final PurchaseClient owner;
	BillingConnection(PurchaseClient paramClient)
	{
		this.owner = paramClient;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder paramBinder)
	{
		owner.serviceMessenger = null;
		owner.serviceMessenger = new Messenger(paramBinder);
		owner.clientMessenger = new Messenger(owner.new ReplyHandler());
		owner.bound = true;
		owner.onServiceReady();
	}

	@Override
	public void onServiceDisconnected(ComponentName paramComponentName)
	{
		owner.serviceMessenger = null;
		owner.bound = false;
	}
}
