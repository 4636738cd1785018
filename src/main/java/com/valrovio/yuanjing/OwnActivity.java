/*
 * Screen for the user's own account. It sends the account rows and buttons to one onClick, opens
 * RegisterActivity for a result and applies the returned login or logout to AppApplication's
 * shared state, and redraws the name, remaining days and VIP status from that state on every
 * onResume. Actions that need an account check AppApplication.isLoggedIn() first and otherwise
 * show a login prompt dialog. A second back press within 2000 ms deregisters the logged-in user
 * and ends the process. Dialog buttons are handled by separate listener classes that receive this
 * activity and, where they need it, the dialog.
 */
package com.valrovio.yuanjing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.xmanager.common.XPeopleInfo;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import app.dialog.MessageDialog;
import app.update.AppUtil;
import app.update.ToastUtils;
import app.update.UpdateManager;

public class OwnActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private static final String DEFAULT_PIC = "pic_beauty_on_sofa.jpg";

	/**
	 * Used as the request code when opening RegisterActivity and also as the result codes that
	 * RegisterActivity sets, which are what onActivityResult switches on.
	 */
	public static final int REQUEST_LOGIN = 1;		//请求登录
	public static final int REQUEST_LOGOUT = 2;		//请求登出
	
	private RelativeLayout newVersionLayout;		//软件升级
	private RelativeLayout paymentListLayout;		//交易记录
	private RelativeLayout myMessageLayout;			//我的消息
	private RelativeLayout friendInvitationLayout;		//好友邀请
	private RelativeLayout logoutLayout;			//退出应用

	private TextView ownNameView;		//我的id
	private TextView leftDaysView;		//剩余天数
	private TextView monthPayEffectView;		//开通状态
	private Button loginButton;		//登陆
	private TextView openToReadView;		//开通
	
	/**
	 * Static, so it survives recreation of this activity within the process; starting at 0 means
	 * the first back press always shows the hint.
	 */
	private static long lastBackPressTime = 0;
	
	PeopleServiceImpl peopleSystem;
	private XPeopleInfo peopleInfo;
	public static String lastUsername;
	
	public Handler handler = new AlipayResultHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_view);
		setTitleText(getString(R.string.own_title));

		newVersionLayout = (RelativeLayout) findViewById(R.id.newversion);
		friendInvitationLayout = (RelativeLayout) findViewById(R.id.friend_invitation);
		loginButton = (Button) findViewById(R.id.login_btn);
		ownNameView = (TextView) findViewById(R.id.own_name);
		leftDaysView = (TextView) findViewById(R.id.leftdays_sum);
		monthPayEffectView = (TextView) findViewById(R.id.my_monthpay_effect);
		openToReadView = (TextView) findViewById(R.id.open_to_read);
		paymentListLayout = (RelativeLayout) findViewById(R.id.paymentlist);
		myMessageLayout = (RelativeLayout) findViewById(R.id.mymessage);
		logoutLayout = (RelativeLayout) findViewById(R.id.loginoutapp);
		

		newVersionLayout.setOnClickListener(this);
		friendInvitationLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		openToReadView.setOnClickListener(this);
		paymentListLayout.setOnClickListener(this);
		myMessageLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);

		// If construction throws, the error is only printed and peopleSystem stays null.
		try {
			peopleSystem = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs after returning from RegisterActivity, after onActivityResult, so the labels
		// pick up the state set there.
		refreshUserInfo();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.login_btn:
			intent = new Intent(activity,RegisterActivity.class);
			// The outcome arrives in onActivityResult.
			startActivityForResult(intent, REQUEST_LOGIN);
			break;
		case R.id.open_to_read:
			if(!AppApplication.getInstance().isLoggedIn() ){
				showLoginDialog();
			}else {
				showVipDialog();
			}

			break;
		case R.id.paymentlist:
			if(AppApplication.getInstance().isLoggedIn()){
				startActivity(new Intent(activity,PayListActivity.class));
			} else{
				showLoginDialog();
			}
			break;
		case R.id.mymessage:
			// Opens without a login check, unlike the payment list.
			startActivity(new Intent(activity,MessageListActivity.class));
			break;
		case R.id.newversion:
			showUpdateDialog();
			break;	
		case R.id.loginoutapp:
				showLogoutDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Example: a press at 10000 ms stores 10000. A second press at 11500 ms passes, since
		// 12000 > 11500, and exits. A second press at 12500 ms only shows the toast again and
		// restarts the window.
		if(lastBackPressTime+2000>System.currentTimeMillis()) {
			try {
				AppUtil.showProgress(activity);
				if(AppApplication.getInstance().isLoggedIn()){
					// Deregisters by name before the process is killed; a PeopleSystemException is
					// printed and the exit still goes ahead.
					peopleSystem.deregister(AppApplication.getInstance().getPeopleInfo().getPeopleName());//注销当前登陆用户
				}
			} catch (PeopleSystemException e) {
				e.printStackTrace();	
			}
			AppUtil.dismissProgress();
			// Ends the process directly, so onDestroy of open activities does not run.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}else {
			ToastUtils.show(this, "再按一次退出程序");
		}
		// Updated on every press, including the one that shows the toast.
		lastBackPressTime = System.currentTimeMillis();
	}
	

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		// Switches on resultCode, the value RegisterActivity passed to setResult; requestCode is
		// not read. A return without a result gives RESULT_CANCELED and falls to default.
		switch (resultCode) {
		case REQUEST_LOGIN:
			// With no intent returned, nothing changes.
			if(data!=null){
				peopleInfo = (XPeopleInfo) data.getSerializableExtra("XPeopleInfo");
				ownNameView.setText(peopleInfo.getPeopleName());
				AppApplication.getInstance().setLoggedIn(true);
				AppApplication.getInstance().setPeopleInfo(peopleInfo);
				// Name and password are saved through AppUtil; refreshUserInfo later reads the
				// saved name back to fill the label.
				AppUtil.saveUsername(activity, peopleInfo.getPeopleName());//保存登陆用户名
				AppUtil.savePassword(activity, peopleInfo.getPassWord());//保存登陆密码
			}
			break;
		// Keeps the existing people info object and resets it to a guest: zero days, not VIP and
		// the guest name. getPeopleInfo() must not be null here.
		case REQUEST_LOGOUT:
			AppApplication.getInstance().setLoggedIn(false);
			AppApplication.getInstance().getPeopleInfo().setleftdays(0);
			AppApplication.getInstance().getPeopleInfo().setIsvip(false);
			AppApplication.getInstance().getPeopleInfo().setPeopleName("游客");
			ownNameView.setText("游客");
			loginButton.setText("登陆");
			break;
		default:
			break;
		}
	}

	/*
	 * 显示软件升级对话框
	 */
	private void showUpdateDialog() {
		UpdateManager manager = new UpdateManager(activity, true);
		manager.checkForUpdate();
	}

	/**
	 * 显示付费对话框
	 */
	private void showVipDialog() {
		StringBuffer sb = new StringBuffer();	
		// The price is a string; it goes into the message text and is handed to the pay listener
		// unchanged.
		final String price = AppApplication.getInstance().getPeopleInfo().getALIprice();	
		sb.append("且需"+price+"元开通VIP畅游远景阅读");
		final MessageDialog dialog = new MessageDialog(this,
				"开通VIP",sb.toString() , "开通", true, true);
		// The listener gets the dialog so it can close it, and the price to pay.
		dialog.setPositiveListener(new AlipayPayClickListener(this, dialog, price));
		dialog.setNegativeListener(new OwnDismissListener(this));
		dialog.show();
	}

	/**
	 * 显示登陆消息对话框
	 */
	private void showLoginDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("你还未登陆");
		final MessageDialog dialog = new MessageDialog(this,"登陆", sb.toString(), "登陆", true, true);
		dialog.setPositiveListener(new OwnLoginRedirectListener(this, dialog));
		dialog.setNegativeListener(new OwnCloseListener(this));
		dialog.show();
	}

	/**
	 * 显示退出应用对话框
	 */
	private void showLogoutDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("你确定要退出应用吗？");
		final MessageDialog dialog = new MessageDialog(this,"退出应用", sb.toString(), "退出", true, true);
		dialog.setPositiveListener(new LogoutConfirmListener(this, dialog));
		dialog.setNegativeListener(new OwnCancelListener(this));
		dialog.show();
	}

	/**
	 * 成功开通包月VIP对话框
	 */
	final void showVipSuccessDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("成功开通包月VIP");
		final MessageDialog dialog = new MessageDialog(activity,
				"开通VIP", sb.toString(), "确定", false, true);
		dialog.setFullScreen(true);
		dialog.setPositiveListener(new OwnConfirmListener(this, dialog));
		dialog.show();
	}
	
	/**
	 * 根据登陆状态刷新用户信息
	 */
	public void refreshUserInfo() {
		// With no saved username the labels keep their layout defaults; getUsername must not
		// return null here.
		if (AppUtil.getUsername(activity).equals(""))
			return;
		
		// A saved username alone is not enough; the labels change only while AppApplication
		// reports a login.
		if (AppApplication.getInstance().isLoggedIn()) {
			ownNameView.setText(AppUtil.getUsername(activity));
			loginButton.setText("切换用户");

			int leftDays = AppApplication.getInstance().getPeopleInfo().getleftdays();
			leftDaysView.setText(String.valueOf(leftDays));
			// Example: 30 left days shows 30 with the already-open and renewal labels; 0 or a
			// negative count shows the not-opened labels.
			if (leftDays > 0) {// 已开通远景阅读
				monthPayEffectView.setText(getString(R.string.alreadyopen));
				openToReadView.setText(getString(R.string.xufei));
			} else {// 未开通远景阅读	
				monthPayEffectView.setText(getString(R.string.my_monthpay_effect));
				openToReadView.setText(getString(R.string.open_to_read));
			}
		}
	}

}
