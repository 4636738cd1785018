/*
 * Fills the home layout when messages arrive on this handler's thread. Message 1 builds the
 * auto-scrolling banner from the layout's stored data, and message 2 adds one class section for
 * each entry of the layout's class list. It reads and writes the layout's fields directly, so
 * those fields must be set before the matching message is sent.
 */
package com.valrovio.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.obvatra.xmanager.common.XBookClassInfo;
import com.valrovio.yuanjing.R;

import java.util.List;

class HomeChosenHandler extends Handler {
	final HomeChosenViewLayout homeLayout;

	HomeChosenHandler(HomeChosenViewLayout homeLayout) {
		this.homeLayout = homeLayout;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			final ViewPager viewPager = (ViewPager) homeLayout.findViewById(R.id.view_pager);
			final LinearLayout pointGroup = (LinearLayout) homeLayout.findViewById(R.id.pointGroup);
			homeLayout.banner = new AutoScrollBanner(viewPager, pointGroup, homeLayout.context,
					(List) homeLayout.store.data, new AdViewCreatorImpl(this));
			break;
		case 2:
			for (int i = 0; i < homeLayout.classList.mXBookClassList.size(); i++) {
				// classInfo is overwritten on each pass and ends up holding the last entry.
				homeLayout.classInfo = (XBookClassInfo) homeLayout.classList.mXBookClassList.get(i);
				HomeChoseClassViewLayout classLayout = new HomeChoseClassViewLayout(homeLayout.context,
						homeLayout.args, homeLayout.classInfo);
				homeLayout.classListGroup.addView(classLayout);
				// The progress bar is only hidden inside the loop, so an empty class list leaves
				// it showing.
				homeLayout.progressBar.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
