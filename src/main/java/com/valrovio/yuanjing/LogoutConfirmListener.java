/*
 * Confirms logout and ends the app. After closing the dialog it shows progress and deregisters the
 * current user by name, but only when someone is logged in. It then removes the progress and kills
 * the process. A PeopleSystemException from deregistration is printed and does not stop the
 * shutdown.
 */
package com.valrovio.yuanjing;

import android.content.DialogInterface;

import com.valrovio.app.AppApplication;
import app.dialog.MessageDialog;
import app.update.AppUtil;
import com.valrovio.client.PeopleSystemException;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final OwnActivity activity;
	private final MessageDialog dialog;
	
	LogoutConfirmListener(final OwnActivity activity, final MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialogInterface, final int id) {		
		dialog.dismiss();
		
		try {
			AppUtil.showProgress(activity.activity);
			if (AppApplication.getInstance().isLoggedIn()) {
				activity.peopleSystem.deregister(AppApplication.getInstance()
							.getPeopleInfo().getPeopleName());
			}
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
		AppUtil.dismissProgress();
		// Deregistration runs on this same thread, so the process is killed only after it returns.
		// Nothing after these two calls runs.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
