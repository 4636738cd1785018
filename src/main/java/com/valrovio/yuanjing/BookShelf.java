/*
 * Hosts the history fragment as the bookshelf screen and handles leaving the app. A second back
 * press within two seconds deregisters the logged-in user and kills the process. The service
 * client is created in onCreate, after the fragment has been added.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.valrovio.app.AppApplication;
import app.update.AppUtil;
import app.update.ToastUtils;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

public class BookShelf extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private HistoryBookFragment historyFragment;
	private Fragment[] fragments;
	private PeopleServiceImpl client;
	private Context context;
	private String userName;
	/**
	 * Static, so all instances share it; it starts at 0, so the first press can never exit.
	 */
	private static long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_shelf);
		context = this;

		initFragment();
		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {

	}

	private void initFragment() {

		setHeaderTitle(getString(R.string.mian_tab_bookshelf));
		historyFragment = new HistoryBookFragment();
		fragments = new Fragment[] { historyFragment };
		getSupportFragmentManager().beginTransaction().add(R.id.history_fragment_container, historyFragment).show(historyFragment).commit();
		Bundle bundle = new Bundle();
		// The fragment gets a fixed value under "username", not the logged-in user's name.
		bundle.putString("username", "武侠小说");
		historyFragment.setArguments(bundle);
	}

	@Override
	public void onBackPressed() {
		// Example: a press at 10000 ms stores 10000; a next press at 11500 gives 12000 > 11500 and
		// exits, while one at 12500 only shows the toast again.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			try {
				AppUtil.showProgress(context);
				if (AppApplication.getInstance().isLoggedIn()) {
					// Only a logged-in user is deregistered, by name, before the process ends.
					client.deregister(AppApplication.getInstance().getPeopleInfo().getPeopleName());
				}
			} catch (PeopleSystemException e) {
				e.printStackTrace();
			}
			// Dismissal runs even when deregistering throws, because the catch falls through to
			// this line.
			AppUtil.dismissProgress();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

		} else {
			ToastUtils.show(this, "再按一次退出程序");
		}
		lastBackPressTime = System.currentTimeMillis();
	}
}
