/*
 * On dismissal, runs the subclass hook, detaches itself and clears the owner's view and context
 * references. It then forwards to the caller's listener, passing null as the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final BaseAlertDialog owner;

	DismissListener(BaseAlertDialog owner){
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.onDismissed();
		owner.setOnDismissListener(null);
		owner.customView = null;
		owner.context = null;
		owner.positiveButton = null;
		owner.negativeButton = null;
		if (owner.dismissListener != null) {
			owner.dismissListener.onDismiss(null);
		}
	}
}
