/*
 * Builds the free home view from data the two load threads leave on the owning HomeFreeViewLayout;
 * they fill its fields and then post here, so views are created on this handler's thread rather
 * than on the loader threads.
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

class FreeHomeHandler extends Handler {
	
	final HomeFreeViewLayout owner;
	
	FreeHomeHandler(HomeFreeViewLayout layout) {
		owner = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 1 builds the banner from store.data, and what 2 adds one class view per entry in
		// classList.
		switch (msg.what) {
		case 1:
			// 加载广告
			ViewPager pager = (ViewPager) owner.findViewById(R.id.view_pager);
			LinearLayout pointLayout = (LinearLayout) owner.findViewById(R.id.pointGroup);
			// store.data is filled by FreeBookLoadThread before it sends what 1, and the factory
			// routes banner clicks to the layout's parentHandler.
			owner.banner = new AutoScrollBanner(pager, pointLayout, owner.context,
					(List) owner.store.data, new FreeAdViewFactory(this));
			break;
		case 2:
			// 加载分类信息
			for (int i = 0; i < owner.classList.mXBookClassList.size(); i++) {
				// classInfo is overwritten on each pass and ends holding the last class.
				owner.classInfo = (XBookClassInfo) owner.classList.mXBookClassList.get(i);
				HomeChoseClassViewLayout layout = new HomeChoseClassViewLayout(
						owner.context, owner.args, owner.classInfo);
				owner.groupFrame.addView(layout);
				// The progress bar is hidden inside the loop, so an empty class list leaves it
				// visible.
				owner.progressBar.setVisibility(View.GONE);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
