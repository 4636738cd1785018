/*
 * Shows a two-page swipeable screen kept in step with a pair of radio tabs and a sliding indicator
 * image. onCreate looks up the views, binds the listeners, then builds the pages. Checking a tab
 * runs onCheckedChanged, which animates the indicator, switches the pager and records the
 * indicator's new offset. Swiping calls performClick on the matching tab, so both paths end in the
 * same handler. Page setup also starts a FindLoadThread, and both page layouts share the
 * activity's handler.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.update.AppUtil;
import app.update.ToastUtils;

import com.obvatra.xmanager.common.FindClassMenu;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.FindOriNovelViewLayout;
import com.valrovio.view.FindPublishViewLayout;

import java.util.ArrayList;

public class FindActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Time of the previous back press in milliseconds. It is static, so all instances share it,
	 * and it starts at 0, so the first press only shows the toast.
	 */
	private static long lastBackPressTime;
	/**
	 * Passed to both page layouts in initPages so they can post messages to FindHandler, which
	 * holds this activity.
	 */
	public Handler handler = new FindHandler(this);
	private Bundle savedState;

	/**
	 * Static, so it can be reached without an activity instance; initPages replaces it each time
	 * it runs.
	 */
	public static FindPagerAdapter pagerAdapter;
	/**
	 * Page views in tab order: index 0 is the novel page and index 1 the publish page, matching
	 * the tab indexes used elsewhere.
	 */
	private ArrayList pages;

	FindClassMenu classMenu;
	public Thread loadThread;
	/**
	 * Stays null if the PeopleServiceImpl constructor throws, because the exception is only
	 * printed.
	 */
	PeopleServiceImpl client;

	FindPublishViewLayout publishLayout;
	FindOriNovelViewLayout novelLayout;
	private TextView subtitleView;
	private ImageButton searchButton;

	/* Widget */
	protected RadioGroup tabGroup;
	protected RadioButton firstTabButton;
	protected RadioButton secondTabButton;

	protected ImageView indicatorImage;
	private HorizontalScrollView tabScrollView;

	protected ViewPager viewPager;
	/**
	 * Starting x delta for the next indicator animation. It is 0 until the first tab change.
	 */
	private float indicatorLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_view);
		savedState = savedInstanceState;

		// findViews must run before initPages, which uses viewPager.
		findViews();
		// Listeners must be bound before the tab is checked below, so that the check reaches
		// onCheckedChanged.
		bindListeners();

		initPages();
		// This fires onCheckedChanged with indicatorLeft still 0. The indicator animates from 0 to
		// findrdo1 and the pager shows page 0.
		firstTabButton.setChecked(true);
		indicatorLeft = getCheckedIndicatorLeft();
	}

	private void initPages() {

		subtitleView = (TextView) findViewById(R.id.pb_header_htv_subtitle);
		subtitleView.setText(getString(R.string.find_title));
		searchButton = (ImageButton) findViewById(R.id.pb_search_ibtn);

		subtitleView.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		pages = new ArrayList();

		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

		loadThread = new FindLoadThread(this);
		loadThread.start();

		// pages
		novelLayout = new FindOriNovelViewLayout(this, savedState, handler);
		pages.add(novelLayout);

		publishLayout = new FindPublishViewLayout(this, savedState, handler);
		pages.add(publishLayout);

		// The adapter reads the outer pages list, so both layouts must be added before setAdapter.
		pagerAdapter = new FindPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pb_search_ibtn:
		case R.id.pb_header_htv_subtitle:
			final Intent intent = new Intent(activity,
					ResearchBookActivity.class);
			startActivityWithIntent(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A second press within 2000 ms exits. Example: previous press at 10000 and now 11500
		// gives 12000 > 11500, so the app exits; at 12500 the toast is shown instead and the
		// timestamp is renewed.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			try {
				AppUtil.showProgress(activity);
				if (AppApplication.getInstance().isLoggedIn()) {
					client.deregister(AppApplication.getInstance()
							.getPeopleInfo().getPeopleName());
				}
			} catch (PeopleSystemException e) {
				e.printStackTrace();
			}
			// Runs even when deregister throws, because the catch only prints the exception.
			AppUtil.dismissProgress();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} else {
			ToastUtils.show(this, "再按一次退出程序");
		}
		lastBackPressTime = System.currentTimeMillis();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AnimationSet animationSet = new AnimationSet(true);
		Log.i("zj", "checkedid=" + checkedId);

		if (checkedId == R.id.findbtn1) {
			// animate the indicator to the position of the first button
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.findrdo1),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			// TranslateAnimation deltas are relative to the image's layout position. Fill-after
			// keeps the image drawn at the end offset once the 100 ms run finishes, since the view
			// itself never moves.
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(0);

		} else if (checkedId == R.id.findbtn2) {
			// animate the indicator to the position of the second button
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.findrdo2),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(1);
		}

		// Stored after the animation starts, so the next tab change animates from where this one
		// ended.
		indicatorLeft = getCheckedIndicatorLeft();
		Log.i("zj", "getCurrentCheckedRadioLeft=" + getCheckedIndicatorLeft());
		Log.i("zj", "getDimension=" + getResources().getDimension(R.dimen.findrdo2));
		// Scrolls to the checked tab's offset minus the second tab's offset. Example: with the
		// second tab checked, the target x is 0.
		tabScrollView.smoothScrollTo(
				(int) indicatorLeft - (int) getResources().getDimension(R.dimen.findrdo2), 0);

	}

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(this);
		viewPager.setOnPageChangeListener(new FindPageChangeListener());
	}

	private void findViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radioGroupbookstand);
		firstTabButton = (RadioButton) findViewById(R.id.findbtn1);
		secondTabButton = (RadioButton) findViewById(R.id.findbtn2);
		indicatorImage = (ImageView) findViewById(R.id.img1);
		tabScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	/**
	 * Returns the offset dimension of the checked tab, or 0 when neither tab is checked.
	 */
	private float getCheckedIndicatorLeft() {
		if (firstTabButton.isChecked())
			return getResources().getDimension(R.dimen.findrdo1);
		else if (secondTabButton.isChecked())
			return getResources().getDimension(R.dimen.findrdo2);
		return 0;
	}

	/**
	 * Each page object is its own view, so isViewFromObject compares identity and instantiateItem
	 * re-adds the stored view instead of building a new one.
	 */
	public class FindPagerAdapter extends PagerAdapter {

		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) pages.get(position));
		}

		public void finishUpdate(View arg0) {
		}

		public int getCount() {
			return pages.size();
		}

		public void setPrimaryItem(View arg0, int arg1, Object arg2) {
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView((View) pages.get(position));
			return pages.get(position);
		}

		public boolean isViewFromObject(View paramView, Object paramObject) {
			return paramView == paramObject;
		}

		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View arg0) {
		}
	}

	private class FindPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Checking a tab this way fires onCheckedChanged only when the checked tab actually
		 * changes.
		 */
		public void onPageSelected(int position) {
			if (position == 0) {
				firstTabButton.performClick();
			} else if (position == 1) {
				secondTabButton.performClick();
			}
		}

	}
}
