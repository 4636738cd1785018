/*
 * Animates a MetroImageView's scale through its own message queue. Code 0 scales toward
 * targetScale and code 6 scales back by its reciprocal. Each start code waits, by re-sending
 * itself, until the view's animationIdle flag is true. It then marks the view busy and hands off
 * to code 1, which calls applyScale once per message until the step count is used up. After that
 * it sets the view idle again and may notify animEndListener. The step, scale and finished fields
 * keep their state between messages.
 */
package com.valrovio.view;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

class MetroImageAnimHandler extends Handler {

	final MetroImageView view;

	MetroImageAnimHandler(MetroImageView metroImageView) {
		this.view = metroImageView;
	}

	private Matrix matrix = new Matrix();
	private float scale;
	private int step = 0;
	private boolean finished;

	@Override
	public void handleMessage(Message msg) {
		// The working matrix is copied fresh from the view for every message, so each step builds
		// on the image's current matrix.
		matrix.set(view.getImageMatrix());
		switch (msg.what) {
		case 0:
			if (!view.animationIdle) {
				// While an animation runs, the request goes back into the queue and is retried
				// until the view is idle.
				view.animHandler.sendEmptyMessage(0);
			} else {
				view.animationIdle = false;
				step = 0;
				// The per-step factor is the fourth root of targetScale; for example, 1.6 gives
				// about 1.125.
				scale = (float) Math.sqrt(Math.sqrt(view.targetScale));
				view.applyScale(matrix, scale);
				view.animHandler.sendEmptyMessage(1);
			}
			break;
		case 6:
			if (!view.animationIdle) {
				view.animHandler.sendEmptyMessage(6);
			} else {
				view.animationIdle = false;
				step = 0;
				// Reverse factor is the fourth root of the reciprocal; for example, 1/1.6 = 0.625
				// gives about 0.889.
				scale = (float) Math.sqrt(Math.sqrt(1.0F / view.targetScale));
				view.applyScale(matrix, scale);
				view.animHandler.sendEmptyMessage(1);
			}
			break;
		case 1:
			view.applyScale(matrix, scale);
			// Code 1 calls applyScale for steps 0 through 4, five times in all, after the one call
			// made by the start code.
			if (step < 4) {
				view.animHandler.sendEmptyMessage(1);
			} else {
				view.animationIdle = true;
				// The finished flag alternates, so with a listener set, onAnimEnd runs on one
				// completion and is skipped on the next.
				if (view.animEndListener == null || finished) {
					finished = false;
				} else {
					finished = true;
					view.animEndListener.onAnimEnd(view);
				}
			}
			step++;
			break;
		}
	}

}
