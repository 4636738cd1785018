/*
 * Dismisses the owner dialog only when its positive-click hook returns true; false keeps it open.
 */
package app.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final BaseAlertDialog owner;

	PositiveClickListener(BaseAlertDialog owner){
		this.owner = owner;
	}

	public void onClick(View view) {
		if (owner.onPositiveClick()) {
			owner.dismiss();
		}
	}
}
