/*
 * Runs a ViewPager banner that moves on one page every 1.5 s and keeps a row of indicator dots in
 * step with it. Construction builds one dot per item and sets an AdViewFactory adapter. With more
 * than one item, it also starts deep in the page range and schedules a timer. Each tick on the
 * timer thread sends the shared position counter to a Handler, which sets the pager's page. Any
 * page selection, whether by tick or by swipe, resets the counter to the next page and relights
 * the dots, and touches pause the ticks through autoScroll. stop() ends the timer.
 */
package com.valrovio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrovio.yuanjing.R;

import banner.AdViewFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AutoScrollBanner {

	private List items;

	private ViewPager pager;
	private LinearLayout indicatorContainer;
	private Context context;

	private ImageView[] dots;

	private boolean autoScroll = true;

	/**
	 * Shared by the timer thread, which reads and increments it, and the UI side, which resets it
	 * in onPageSelected; the atomic type keeps each of those updates whole.
	 */
	private AtomicInteger position = new AtomicInteger(0);

	private AdViewFactory.AdViewCreator listener;

	/**
	 * Created with no Looper argument while the banner is built, so it runs on the constructing
	 * thread's Looper, and setCurrentItem is called there rather than on the timer thread.
	 */
	private final Handler handler = new BannerHandler(this);

	private ScheduledExecutorService timer;

	public AutoScrollBanner(ViewPager pager, LinearLayout indicator, Context context, List list, AdViewFactory.AdViewCreator lister) {
		this.pager = pager;
		this.indicatorContainer = indicator;
		this.context = context;
		this.items = list;
		this.listener = lister;
		this.initViews();
	}

	public AutoScrollBanner(ViewPager pager, LinearLayout indicator, Context context, Object[] list, AdViewFactory.AdViewCreator lister) {
		this.pager = pager;
		this.indicatorContainer = indicator;
		this.context = context;
		this.items = Arrays.asList(list);
		this.listener = lister;
		this.initViews();
	}

	private void initViews() {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 0, 10, 0);

		// One dot per item; the dot count also serves as the item count for the modulo in
		// onPageSelected.
		this.dots = new ImageView[this.items.size()];

		// 设置导航点
		for (int i = 0; i < this.items.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(params);
			// Dot 0 starts lit because the starting page, a multiple of the item count, maps to
			// dot 0.
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.green);
			} else {
				imageView.setBackgroundResource(R.drawable.dot_green);
			}
			indicatorContainer.addView(imageView);
			this.dots[i] = imageView;
		}

		// 设置viewPager
		AdViewFactory adapter = new AdViewFactory(this.items, this.context, this.listener);
		pager.setAdapter(adapter);

		// 只有一张图片就不需要动;有多张图片时，要让其在中间开始动
		if (this.items.size() > 1) {
			// Starting at item count times 300 leaves many pages to swipe back through. For
			// example, with 4 items the pager opens on page 1200, and 1200 % 4 = 0 matches the lit
			// first dot.
			pager.setCurrentItem(this.dots.length * 300);
			this.position.getAndSet(this.dots.length * 300);
			// These listeners are set after setCurrentItem, so the jump to the start page does not
			// reach onPageSelected; the counter is set by hand on the line above instead.
			pager.setOnPageChangeListener(new PageChangeListener());
			pager.setOnTouchListener(new BannerTouchListener());

			// 定时执行，1.5s执行一次
			timer = Executors.newSingleThreadScheduledExecutor();
			// With 4 items, the tick at delay 0 sends 1200, which is already shown, and leaves the
			// counter at 1201. The tick 1.5 s later sends 1201, which selects that page and resets
			// the counter to 1202.
			timer.scheduleAtFixedRate(new AutoScrollTask(), 0, 1500, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Stops auto-scroll for good and ends its timer thread. The owner calls it when its screen is
	 * destroyed.
	 */
	public void stop() {
		// The timer exists only when there is more than one item, so for a single item this does
		// nothing.
		if (timer != null)
			timer.shutdown();
	}

	/**
	 * 定时执行
	 */
	private class AutoScrollTask implements Runnable {
		@Override
		public void run() {
			// 每次都先判断viewPager有没有被touch
			synchronized (pager) {
				if (AutoScrollBanner.this.autoScroll) {
					// The message code is the page index itself; BannerHandler shows msg.what
					// directly. The position moves on before the page is shown.
					AutoScrollBanner.this.handler.sendEmptyMessage(AutoScrollBanner.this.position.getAndIncrement());
				}
			}
		}
	}

	private static final class BannerHandler extends Handler {

		private AutoScrollBanner banner;

		public BannerHandler(AutoScrollBanner instance) {
			this.banner = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			this.banner.pager.setCurrentItem(msg.what);
		}
	}

	private final class BannerTouchListener implements View.OnTouchListener {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// DOWN and MOVE pause the ticks; UP and every other action, such as a cancel, resume
			// them. Returning false lets the pager still handle the swipe.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				autoScroll = false;
				break;
			case MotionEvent.ACTION_MOVE:
				autoScroll = false;
				break;
			case MotionEvent.ACTION_UP:
				autoScroll = true;
				break;
			default:
				autoScroll = true;
				break;
			}
			return false;
		}
	}

	/**
	 * 当ViewPager页面被选中的时候回调到这里
	 * 
	 */
	private final class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// The next tick shows the page after the selected one. The dot is the page modulo item
			// count, e.g. page 1203 with 4 items lights dot 3.
			AutoScrollBanner.this.position.getAndSet(position + 1);
			int newPosition = position % AutoScrollBanner.this.dots.length;
			// Every dot but the selected one is reset, so exactly one dot stays lit.
			for (int i = 0; i < AutoScrollBanner.this.dots.length; i++) {
				if (newPosition != i) {
					AutoScrollBanner.this.dots[i].setBackgroundResource(R.drawable.dot_green);
				} else {
					AutoScrollBanner.this.dots[newPosition].setBackgroundResource(R.drawable.green);
				}
			}
		}
	}
}
