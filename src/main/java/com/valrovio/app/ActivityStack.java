/*
 * Eager singleton that keeps references to activities that register themselves, until they
 * unregister.
 */
package com.valrovio.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开的 Activity
 */
public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		// Adding the same activity twice keeps both entries.
		activities.add(activity);
	}

	public void unregister(Activity activity) {
		// Removes only the first matching entry.
		activities.remove(activity);
	}
}
