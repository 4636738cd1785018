/*
 * Gives the account tests screen-level helpers: clicks that run the main looper afterwards,
 * readers for the latest dialog and for text views, and a way to follow one activity into the next
 * and hand its result back. next stores the intent it takes in started, and returnResult replays
 * that same intent as the request being answered, so next must be called for a screen before its
 * result is returned. login chains these to sign in from the Own screen and come back to it.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Screen helpers for the account tests, over the store tests' server and start. */
abstract class AccountTestBase extends StoreTestBase {
	/**
	 * The intent of the screen last taken by next, reused by returnResult as the request the
	 * result answers.
	 */
	Intent started;

	/** Lets the main looper run for half a second, for a thread whose result shows nothing. */
	static void settle() throws InterruptedException {
		// 25 rounds of a 20 ms sleep, each followed by running posted main-thread work, about 500
		// ms in all, so a background thread has time to post and the post then runs.
		for (int i = 0; i < 25; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	static void click(View v) {
		// performClick returns false when the view has no click listener, so the assertion catches
		// a dead button.
		assertTrue(v.performClick());
		// Runs whatever the click posted to the main thread before the test looks at the screen.
		ShadowLooper.idleMainLooper();
	}

	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	static void clickDialog(boolean positive) {
		// Works on the latest dialog Robolectric recorded; if none was ever shown, getLatestDialog
		// returns null and this throws.
		click(ShadowDialog.getLatestDialog().findViewById(
				positive ? R.id.dialog_positivebutton : R.id.dialog_negativebutton));
	}

	static String dialogMessage() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Null when no dialog was shown or the latest one is already closed, so a test can tell a
		// dismissed prompt from a message.
		return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.dialog_message)).getText().toString() : null;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The screen that the app started last, started with its intent. */
	<T extends Activity> ActivityController<T> next(Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// taken only once.
		started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup();
	}

	/** Hands the result of the finished screen back to the caller, which then resumes. */
	void returnResult(ActivityController<? extends Activity> caller, Activity finished) {
		// Only a finishing screen has a final result to hand back.
		assertTrue(finished.isFinishing());
		// Pausing before the result and resuming after it follows the order a real caller sees:
		// onActivityResult runs between onPause and onResume.
		caller.pause();
		shadowOf(caller.get()).receiveResult(started, shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		caller.resume();
		ShadowLooper.idleMainLooper();
	}

	/** Types an account into RegisterActivity and presses the given button. */
	static void enter(Activity register, String name, String password, int button) {
		((EditText) register.findViewById(R.id.register_account_edit)).setText(name);
		((EditText) register.findViewById(R.id.register_code_edit)).setText(password);
		click(register, button);
	}

	/** Logs in from Own through RegisterActivity (J16) and returns to Own. */
	void login(ActivityController<OwnActivity> own, String name, String password) {
		click(own.get(), R.id.login_btn);
		RegisterActivity register = next(RegisterActivity.class).get();
		enter(register, name, password, R.id.login_btn);
		returnResult(own, register);
	}
}
