/*
 * Bundles a tab's title, position index, icon resource id and content Intent behind plain getters
 * and setters.
 */
package app.tabs;

import android.content.Intent;

public class TabInfo {
	private String title;
	private int index;
	private int iconRes;
	private Intent intent;

	/**
	 * Stores the given Intent reference itself.
	 */
	public TabInfo(String title, int index,int iconRes, Intent intent) {
		this.title = title;
		this.index = index;
		this.iconRes = iconRes;
		this.intent = intent;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public Intent getIntent() {
		return intent;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

}
