/*
 * Raises the soft keyboard for the owning dialog whenever one of the dialog's views gains focus.
 */
package app.dialog;

import android.view.View;
import android.view.WindowManager;

class FocusChangeListener implements View.OnFocusChangeListener {
	final BaseAlertDialog owner;

	FocusChangeListener(BaseAlertDialog owner) {
		this.owner = owner;
	}

	/**
	 * A focused field of the dialog brings up the soft keyboard.
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// Losing focus changes nothing, so the keyboard mode stays set once any field has been
			// focused.
			owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
