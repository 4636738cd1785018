/*
 * Runs a five-page swipeable home screen whose pages are kept in step with five radio tabs and a
 * sliding indicator image. onCheckedChanged is the single place a tab change is handled: it
 * animates the indicator, switches the pager, scrolls the tab strip and starts that page's
 * loadThread on its first visit, so each page loads lazily. Swiping calls performClick on the
 * matching tab, which leads back to the same handler. onCreate builds the pages before checking
 * the first tab, and onDestroy stops the page banners. A double back press within two seconds
 * deregisters a logged-in user and kills the process.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.update.AppUtil;
import app.update.ToastUtils;

import com.valrovio.app.AppApplication;
import com.valrovio.book.BookRead;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import com.valrovio.view.HomeChosenViewLayout;
import com.valrovio.view.HomeFeMaleViewLayout;
import com.valrovio.view.HomeFreeViewLayout;
import com.valrovio.view.HomeMaleViewLayout;
import com.valrovio.view.HomeRankViewLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Time of the previous back press in milliseconds. It is static and starts at 0, so the first
	 * press only shows the toast.
	 */
	private static long lastBackPressTime;
	/**
	 * Shared by all five page layouts, which post to HomeHandler through it.
	 */
	public Handler handler = new HomeHandler(this);
	private Bundle savedState;

	/* the five layouts of ViewPagers menu */
	public static HomePagerAdapter pagerAdapter;
	/**
	 * Page views in tab order: chosen, rank, free, female, male. Position n matches tab n+1 and
	 * pager item n.
	 */
	private ArrayList pages;
	/**
	 * Selects the "leftday" extra in openBook: a nonzero value passes the user's real left days,
	 * while 0 forces 1.
	 */
	int leftDaysEnabled = 1;

	private HomeChosenViewLayout chosenLayout;
	private HomeRankViewLayout rankLayout;
	private HomeFreeViewLayout freeLayout;
	private HomeFeMaleViewLayout feMaleLayout;
	private HomeMaleViewLayout maleLayout;

	private PeopleServiceImpl client;

	/* Widget */
	protected RadioGroup tabGroup;
	protected RadioButton firstTabButton;
	protected RadioButton secondTabButton;
	protected RadioButton thirdTabButton;
	protected RadioButton fourthTabButton;
	protected RadioButton fifthTabButton;

	protected ImageView indicatorImage;
	private HorizontalScrollView tabScrollView;

	protected ViewPager viewPager;
	private float indicatorLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_view);

		// permitAll lifts every StrictMode thread-policy check on this thread, so disk and network
		// work done here is not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		savedState = savedInstanceState;

		setTitleText(getString(R.string.main_tab_home));
		findViews();
		bindListeners();

		// Pages must exist before the first tab is checked, because the check starts
		// chosenLayout's loadThread.
		initPages();
		// This fires onCheckedChanged with indicatorLeft at 0. The indicator animates from 0 to
		// homerdo1, the pager shows item 0 and the chosen page's thread starts.
		firstTabButton.setChecked(true);
		indicatorLeft = getCheckedIndicatorLeft();

		try {
			// Created after the pages; it stays null if the constructor throws, because the
			// exception is only printed.
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		// Stops the timed banners of the chosen, free, female and male pages, each only if that
		// banner exists.
		super.onDestroy();
		// 停止各频道横幅的定时滚动
		if (chosenLayout.banner != null)
			chosenLayout.banner.stop();
		if (freeLayout.banner != null)
			freeLayout.banner.stop();
		if (feMaleLayout.banner != null)
			feMaleLayout.banner.stop();
		if (maleLayout.banner != null)
			maleLayout.banner.stop();
	}

	public void openBook(String bookPath) {
		// Read before anything else, so getPeopleInfo() must return non-null here. Example: with 5
		// left days and leftDaysEnabled at 1, "leftday" gets 5.
		int left_day = AppApplication.getInstance().getPeopleInfo()
				.getleftdays();
		Intent openbookintent = new Intent();
		openbookintent.setClass(HomeActivity.this, BookRead.class);

		// The same path is sent under both "bookname" and "path". "bookreadmax" carries the fixed
		// 20000 as given.
		openbookintent.putExtra("bookname", bookPath);
		openbookintent.putExtra("bookreadmax", 20000);

		openbookintent.putExtra("path", bookPath);

		openbookintent.putExtra("Bfromnet", true);

		openbookintent.putExtra("leftday", (leftDaysEnabled != 0) ? left_day
				: 1);

		startActivity(openbookintent);

	}

	private void initPages() {

		pages = new ArrayList();

		chosenLayout = new HomeChosenViewLayout(this, savedState, handler);
		pages.add(chosenLayout);

		rankLayout = new HomeRankViewLayout(this, savedState, handler);
		pages.add(rankLayout);

		freeLayout = new HomeFreeViewLayout(this, savedState, handler);
		pages.add(freeLayout);

		feMaleLayout = new HomeFeMaleViewLayout(this, savedState, handler);
		pages.add(feMaleLayout);

		maleLayout = new HomeMaleViewLayout(this, savedState, handler);
		pages.add(maleLayout);

		pagerAdapter = new HomePagerAdapter();
		// The adapter keeps its own reference, and getCount dereferences it, so setPages must come
		// before setAdapter.
		pagerAdapter.setPages(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Exits when the last press was under 2000 ms ago. Example: last press at 5000 and now
		// 6999 gives 7000 > 6999, so the app exits; at 7000 the toast shows and the timestamp is
		// renewed.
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
			// Runs even when deregister throws, so the progress indicator is dismissed before the
			// process is killed.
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
		// Shares one interpolator across the set. Deltas are relative to the image's layout
		// position, so each homerdoN dimension acts as tab N's indicator offset.
		AnimationSet animationSet = new AnimationSet(true);
		Log.i("zj", "checkedid=" + checkedId);
		if (checkedId == R.id.btn1) {
			// animate the indicator to the position of the first button
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.homerdo1),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(0);
			// Starting only in state NEW prevents a second start() call, which Thread rejects with
			// IllegalThreadStateException. A revisited page keeps its finished or running thread.
			if (chosenLayout.loadThread.getState().name().equals("NEW")) {
				chosenLayout.loadThread.start();
			}
		} else if (checkedId == R.id.btn2) {
			// animate the indicator to the position of the second button
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.homerdo2),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(1);
			if (rankLayout.loadThread.getState().name().equals("NEW")) {
				rankLayout.loadThread.start();
			}
		} else if (checkedId == R.id.btn3) {
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.homerdo3),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(2);
			if (freeLayout.loadThread.getState().name().equals("NEW")) {
				freeLayout.loadThread.start();
			}
		} else if (checkedId == R.id.btn4) {
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.homerdo4),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(3);
			if (feMaleLayout.loadThread.getState().name().equals("NEW")) {
				feMaleLayout.loadThread.start();
			}
		} else if (checkedId == R.id.btn5) {
			TranslateAnimation translateAnimation = new TranslateAnimation(
					indicatorLeft, getResources().getDimension(R.dimen.homerdo5),
					0.0F, 0.0F);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100L);
			indicatorImage.startAnimation(animationSet);
			viewPager.setCurrentItem(4);
			if (maleLayout.loadThread.getState().name().equals("NEW")) {
				maleLayout.loadThread.start();
			}
		}

		// Recomputed after the branch, so the next animation begins at this tab's offset.
		indicatorLeft = getCheckedIndicatorLeft();
		Log.i("zj", "getCurrentCheckedRadioLeft=" + getCheckedIndicatorLeft());
		Log.i("zj", "getDimension=" + getResources().getDimension(R.dimen.homerdo2));
		// Scrolls the tab strip to the checked tab's offset minus the second tab's offset.
		// Example: for the fifth tab the target x is homerdo5 minus homerdo2.
		tabScrollView.smoothScrollTo(
				(int) indicatorLeft - (int) getResources().getDimension(R.dimen.homerdo2), 0);

	}

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(this);
		viewPager.setOnPageChangeListener(new HomePageChangeListener());
	}

	private void findViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radioGroupbookstand);
		firstTabButton = (RadioButton) findViewById(R.id.btn1);
		secondTabButton = (RadioButton) findViewById(R.id.btn2);
		thirdTabButton = (RadioButton) findViewById(R.id.btn3);
		fourthTabButton = (RadioButton) findViewById(R.id.btn4);
		fifthTabButton = (RadioButton) findViewById(R.id.btn5);
		indicatorImage = (ImageView) findViewById(R.id.img1);
		tabScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	/**
	 * Checks the tabs in order and returns the first checked tab's offset, or 0 when none is
	 * checked.
	 */
	private float getCheckedIndicatorLeft() {
		if (firstTabButton.isChecked())
			return getResources().getDimension(R.dimen.homerdo1);
		else if (secondTabButton.isChecked())
			return getResources().getDimension(R.dimen.homerdo2);
		else if (thirdTabButton.isChecked())
			return getResources().getDimension(R.dimen.homerdo3);
		else if (fourthTabButton.isChecked())
			return getResources().getDimension(R.dimen.homerdo4);
		else if (fifthTabButton.isChecked())
			return getResources().getDimension(R.dimen.homerdo5);
		return 0;
	}

	/**
	 * Page objects are the views themselves. instantiateItem re-adds the stored view and
	 * destroyItem only detaches it, so each layout instance lives as long as the list.
	 */
	public class HomePagerAdapter extends PagerAdapter {
		private ArrayList pages;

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

		/**
		 * Casts to ArrayList, so a List of any other class throws ClassCastException here.
		 */
		@SuppressWarnings("unchecked")
		public void setPages(List list) {
			pages = (ArrayList) list;
		}
	}

	private class HomePageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * A click checks the tab and fires onCheckedChanged only if the checked tab changes.
		 * Positions outside 0 to 4 are ignored.
		 */
		public void onPageSelected(int position) {
			if (position == 0) {
				firstTabButton.performClick();
			} else if (position == 1) {
				secondTabButton.performClick();
			} else if (position == 2) {
				thirdTabButton.performClick();
			} else if (position == 3) {
				fourthTabButton.performClick();
			} else if (position == 4) {
				fifthTabButton.performClick();
			}
		}

	}
}
