/*
 * Hosts the four main tabs (home, bookshelf, find, own), each backed by an activity Intent held in
 * a TabInfo. onSetup reads the "user" and "index" extras, builds the tab list and posts message 1
 * to MainHandler. The tab callbacks all index into that list, so it must be filled before they
 * run. autoLogin signs in with stored credentials and the device id, publishes the people info to
 * AppApplication and flags a login only on success.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import app.dialog.MessageDialog;
import app.model.ProductInfo;
import app.tabs.BaseTabActivity;
import app.tabs.TabInfo;
import app.update.AppUtil;
import app.update.VersionUtil;

import com.obvatra.xmanager.common.XPeopleInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseTabActivity {
	public Handler handler = new MainHandler(this);

	List tabs;
	/**
	 * Static, so other classes can read the user passed in the "user" extra without an instance.
	 */
	public static ProductInfo currentUser;
	/**
	 * Tab to open, taken from the "index" extra with default 0; selectTab in onCreate uses it.
	 */
	private int selectedIndex;

	private XPeopleInfo peopleInfo;
	private PeopleServiceImpl client;

	@Override
	protected void onSetup() {
		Intent intent = getIntent();
		currentUser = (ProductInfo) intent.getSerializableExtra("user");
		selectedIndex = intent.getIntExtra("index", 0);
		// Define tabs
		TabInfo tabHome = new TabInfo(getString(R.string.main_tab_home),
				R.drawable.tab_home_btn, 0, new Intent(this, HomeActivity.class));
		TabInfo tabBookshelf = new TabInfo(
				getString(R.string.mian_tab_bookshelf),
				R.drawable.tab_bookshelf_btn, 0, new Intent(this,
						BookShelf.class));
		TabInfo tabFind = new TabInfo(getString(R.string.main_tab_find),
				R.drawable.tab_find_btn, 0, new Intent(this, FindActivity.class));
		TabInfo tabOwn = new TabInfo(getString(R.string.mian_tab_own),
				R.drawable.tab_own_btn, 0, new Intent(this, OwnActivity.class));

		// Add tabs
		tabs = new ArrayList();
		tabs.add(tabHome);
		tabs.add(tabBookshelf);
		tabs.add(tabFind);
		tabs.add(tabOwn);

		// Message 1 goes to MainHandler, which holds this activity.
		handler.obtainMessage(1).sendToTarget();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out
				.println("==================onCreate zf================= mIndex= "
						+ selectedIndex + " user = " + currentUser);
		selectTab(selectedIndex);
	}

	@Override
	protected void bindTabView(TextView tabView, int index) {
		tabView.setPadding(3, 3, 3, 3);
		tabView.setText(((TabInfo) tabs.get(index)).getTitle());
		// The value from TabInfo.getIndex() is used as the resource id of the tab's top drawable.
		tabView.setCompoundDrawablesWithIntrinsicBounds(0,
				((TabInfo) tabs.get(index)).getIndex(), 0, 0);
	}

	@Override
	protected String getTabTitle(int index) {
		return ((TabInfo) tabs.get(index)).getTitle();
	}

	@Override
	protected Intent createTabContent(int index) {
		return ((TabInfo) tabs.get(index)).getIntent();
	}

	@Override
	protected int computeTabCount() {
		return tabs.size();
	}

	protected void autoLogin() {
		XmanagerPublicDef.LoginResult loginResult = null;

		try {
			client = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();

			StringBuffer errMessage = new StringBuffer();
			// If login throws, loginResult stays null, so the success check below fails and the
			// user is not marked logged in.
			loginResult = client.login(AppUtil.getUsername(this),
					AppUtil.getPassword(this), deviceId, errMessage);
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}

		// Copied to the application whether or not login succeeded.
		peopleInfo = client.getPeopleInfo();
		AppApplication.getInstance().setPeopleInfo(peopleInfo);
		if (!VersionUtil.isNetworkAvailable(this))
			showNetworkErrorDialog();

		// Only LoginSucess sets the logged-in flag; every other result leaves it unchanged.
		if (loginResult == XmanagerPublicDef.LoginResult.LoginSucess)
			AppApplication.getInstance().setLoggedIn(true);

	}

	private void showNetworkErrorDialog() {
		StringBuffer strShowmessage = new StringBuffer();
		strShowmessage.append("网络故障，请稍后再试");

		MessageDialog dialog = new MessageDialog(this, "登陆出错",
				strShowmessage.toString(), "确定", false, true);
		// The dialog's only button triggers ExitConfirmListener with this activity and the dialog.
		dialog.setPositiveListener(new ExitConfirmListener(this, dialog));
		dialog.show();
	}
}
