/*
 * Runs the owner's negative-click hook, then always dismisses the dialog, whatever the hook did.
 */
package app.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final BaseAlertDialog owner;

	NegativeClickListener(BaseAlertDialog owner){
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.onNegativeClick();
		owner.dismiss();
	}
}
