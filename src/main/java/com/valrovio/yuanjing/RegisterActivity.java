/*
 * Login and registration form that OwnActivity opens for a result. Both buttons first require
 * non-empty account and password fields. Login calls the service on the calling thread with the
 * device id and, on success, returns the people info through setResult with
 * OwnActivity.REQUEST_LOGIN. Registration first asks for the password again in a dialog handled by
 * RegisterConfirmListener, and doLogout deregisters the typed account and returns
 * OwnActivity.REQUEST_LOGOUT.
 */
package com.valrovio.yuanjing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatra.xmanager.common.XmanagerPublicDef;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;
import app.dialog.MessageDialog;
import app.util.StringUtils;

public class RegisterActivity extends BaseActivity {
	private static final String TAG = "RegisterActivity";

	private EditText accountEdit;
	private EditText codeEdit;
	private Button loginButton;
	private Button registerButton;
	private Button actionButton;
	TextView operateDescView;

	PeopleServiceImpl peopleSystem;
	protected Activity activity2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity2 = this;
		setContentView(R.layout.register);
		setTitleOnly(getString(R.string.resiest_btn));
		
		loginButton = (Button) findViewById(R.id.login_btn);
		registerButton = (Button) findViewById(R.id.register_btn);
		accountEdit = (EditText) findViewById(R.id.register_account_edit);
		codeEdit = (EditText) findViewById(R.id.register_code_edit);
		operateDescView = (TextView) findViewById(R.id.operate_desc);

		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		try {
			peopleSystem = new PeopleServiceImpl();
		} catch (PeopleSystemException e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn: {
			doLogin();
			break;
		}
		case R.id.register_btn:
			doRegister();
			break;
		}
	}

	/**
	 * 登陆
	 */
	private void doLogin() {
		String username = accountEdit.getText().toString();
		String password = this.codeEdit.getText().toString();

		if (StringUtils.isEmpty(username)) {
			accountEdit.setError(getString(R.string.login_checkNull));
			accountEdit.requestFocus();
		} else if (StringUtils.isEmpty(password)) {
			codeEdit.setError(getString(R.string.regiest_code_text));
			codeEdit.requestFocus();
		} else {
			// The service appends its message to errMessage, which is shown whatever the outcome.
			StringBuffer errMessage = new StringBuffer();
			XmanagerPublicDef.LoginResult loginResult = null;
			try {
				// getDeviceId needs the phone-state permission, and only PeopleSystemException is
				// caught around this block.
				String deviceId = ((TelephonyManager) getSystemService(activity.TELEPHONY_SERVICE))
						.getDeviceId();

				// Runs on the UI thread, so the screen waits until the service answers.
				loginResult = peopleSystem.login(username, password, deviceId,
						errMessage);
				operateDescView.setText(errMessage);
			} catch (PeopleSystemException e) {
				e.printStackTrace();
				operateDescView.setText(e.getMessage());
			}
			// loginResult stays null when the call throws, so neither branch runs and only the
			// exception text is shown; any other result leaves the form open.
			if (loginResult == XmanagerPublicDef.LoginResult.LoginSucess) {
				// Stops a second tap on login before finish takes effect.
				loginButton.setClickable(false);
				Intent intent = new Intent();
				// The key must match the one OwnActivity.onActivityResult reads; the value is the
				// service's people info after login.
				intent.putExtra("XPeopleInfo", peopleSystem.getPeopleInfo());
				setResult(OwnActivity.REQUEST_LOGIN, intent);
				this.finish();
			} else if (loginResult == XmanagerPublicDef.LoginResult.LoginFail_UserAlreadyLogin) {// 用户已登陆
				showReloginDialog();
			}
		}
	}

	/**
	 * 注册
	 */
	private void doRegister() {
		String username = accountEdit.getText().toString();
		String password = codeEdit.getText().toString();

		if (StringUtils.isEmpty(username)) {
			accountEdit.setError(getString(R.string.login_checkNull));
			accountEdit.requestFocus();
		} else if (StringUtils.isEmpty(password)) {
			codeEdit.setError(getString(R.string.regiest_code_text));
			codeEdit.requestFocus();
		} else {
			// Nothing is sent to the service here; the confirm dialog's listener gets both
			// passwords and the account.
			showPasswordConfirm(username, password);
		}
	}

	/**
	 * 登出
	 */
	final void doLogout() {
		String username = accountEdit.getText().toString();
		String password = codeEdit.getText().toString();

		if (StringUtils.isEmpty(username)) {
			accountEdit.setError(getString(R.string.login_checkNull));
			accountEdit.requestFocus();
		} else if (StringUtils.isEmpty(password)) {
			codeEdit.setError(getString(R.string.regiest_code_text));
			codeEdit.requestFocus();
		} else {
			// A failed deregister is only printed; the logout result is still returned and the
			// screen closes.
			try {
				peopleSystem.deregister(username);
			} catch (PeopleSystemException e) {
				e.printStackTrace();
			}
			// No intent is attached, since OwnActivity's logout branch reads none.
			setResult(OwnActivity.REQUEST_LOGOUT);
			this.finish();
		}
	}

	/**
	 * 确认密码对话框
	 * 
	 * @param account
	 * @param password
	 */
	private void showPasswordConfirm(final String account,
			final String password) {
		StringBuffer sb = new StringBuffer();
		sb.append("请确认密码");
		final MessageDialog dialog = new MessageDialog(this, "请再次输入密码",
				sb.toString(), "确定", true, true);
		EditText editPasswordConfirm = new EditText(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		editPasswordConfirm.setLayoutParams(layoutParams);
		// The password variation hides the typed characters.
		editPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		dialog.setCustomView(editPasswordConfirm);
		// The listener receives the confirmation field, the first password, the account and the
		// dialog, so it can compare and close.
		dialog.setPositiveListener(new RegisterConfirmListener(this,
				editPasswordConfirm, password, account, dialog));
		dialog.setNegativeListener(new CloseDialogListener(this));
		dialog.show();
	}

	/**
	 * 重新登陆对话框
	 */
	private void showReloginDialog() {
		StringBuffer sb = new StringBuffer();
		sb.append("请重新登陆");
		final MessageDialog dialog = new MessageDialog(this,
				"用户已登陆,你要重新登陆吗？", sb.toString(), "确定", true, true);
		dialog.setPositiveListener(new ReloginConfirmListener(this, dialog));
		dialog.setNegativeListener(new CloseDialogListener(this));
		dialog.show();
	}


}
