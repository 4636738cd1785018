/*
 * Shows the full book text up to 20 lines and hides the expand link. expanded is set true in the
 * constructor, so each click applies the full text.
 */
package com.valrovio.yuanjing;

import android.view.View;

class ExpandDescListener implements View.OnClickListener {
	final BookDetailActivty activity;
	Boolean expanded;
	
	 ExpandDescListener(BookDetailActivty activity) {
		this.activity = activity;
		this.expanded = true;
	}
	 
	public void onClick(View view) {
		if (this.expanded) {
			activity.descView.setText(activity.bookInfo.getDesc());
			activity.descView.setMaxLines(20);
			activity.descView.postInvalidate();
			activity.expandView.setVisibility(View.GONE);
		}
	}
}
