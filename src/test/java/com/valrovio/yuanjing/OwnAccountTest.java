/*
 * Exercises the account jobs of OwnActivity and RegisterActivity against the book server, using
 * AccountTestBase's helpers to type into fields, click views, answer dialogs and pass results
 * back. The tests cover four cases: the guest versus a logged-in user with VIP days, login
 * validation and its result, registration with a password confirmation and a name clash, and a
 * relogin that finds the account used elsewhere, which logs out and returns the Own screen to the
 * guest.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.obvatra.xmanager.common.XPeopleInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef.LoginResult;
import com.valrovio.client.PeopleServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs on the Own tab and RegisterActivity (J15 to J18). */
@RunWith(RobolectricTestRunner.class)
public class OwnAccountTest extends AccountTestBase {

	@Test
	public void ownShowsTheGuestThenTheUserAndVipDays() throws Exception {
		server.addUser("amy", "secret", 5);
		ActivityController<OwnActivity> own = Robolectric.buildActivity(OwnActivity.class).setup();
		// StoreTestBase's setup has already logged in as guest, so the screen shows the guest name
		// and zero days.
		assertEquals("游客", text(own.get(), R.id.own_name));
		assertEquals("0", text(own.get(), R.id.leftdays_sum));

		login(own, "amy", "secret");
		assertEquals("amy", text(own.get(), R.id.own_name));
		assertEquals("5", text(own.get(), R.id.leftdays_sum));
		assertEquals(own.get().getString(R.string.alreadyopen), text(own.get(), R.id.my_monthpay_effect));
		assertEquals(own.get().getString(R.string.xufei), text(own.get(), R.id.open_to_read));
		assertEquals("切换用户", text(own.get(), R.id.login_btn));
	}

	@Test
	public void registerActivityLogsInAndReturnsTheAccount() throws Exception {
		server.addUser("amy", "secret", 0);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// An empty name or password is caught in the form: the field gets an error and
		// operate_desc stays empty. In contrast, the wrong password below is only reported after
		// the server answers.
		enter(register, "", "secret", R.id.login_btn);
		assertNotNull(((EditText) register.findViewById(R.id.register_account_edit)).getError());
		enter(register, "amy", "", R.id.login_btn);
		assertNotNull(((EditText) register.findViewById(R.id.register_code_edit)).getError());
		assertEquals("", text(register, R.id.operate_desc));

		enter(register, "amy", "wrong", R.id.login_btn);
		assertEquals("密码不正确", text(register, R.id.operate_desc));
		enter(register, "amy", "secret", R.id.login_btn);
		// A good login finishes the screen with result code OwnActivity.REQUEST_LOGIN rather than
		// RESULT_OK, carrying the people info under the extra "XPeopleInfo".
		assertTrue(register.isFinishing());
		assertEquals(OwnActivity.REQUEST_LOGIN, shadowOf(register).getResultCode());
		XPeopleInfo people = (XPeopleInfo) shadowOf(register).getResultIntent().getSerializableExtra("XPeopleInfo");
		assertEquals("amy", people.getPeopleName());
	}

	@Test
	public void registerNeedsThePasswordTwiceAndAFreeName() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The mismatched confirmation is rejected with a toast. zoe's next attempt still
		// registers, which proves nothing reached the server.
		confirmRegister(register, "zoe", "secret", "other");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(register, R.id.operate_desc));
		confirmRegister(register, "zoe", "secret", "secret");
		assertEquals("注册成功", text(register, R.id.operate_desc));
		// Registering zoe again fails as a taken name. The closing login with "secret" proves the
		// first password was kept, not overwritten by "again".
		confirmRegister(register, "zoe", "again", "again");
		assertEquals("用户名已存在", text(register, R.id.operate_desc));
		assertEquals(LoginResult.LoginSucess, new PeopleServiceImpl().login("zoe", "secret", "d", new StringBuffer()));
	}

	/**
	 * The register button opens a dialog whose custom frame holds the confirmation EditText as its
	 * first child. Its text is set there before the positive button is clicked.
	 */
	private static void confirmRegister(RegisterActivity register, String name, String password, String again) {
		enter(register, name, password, R.id.register_btn);
		FrameLayout custom = (FrameLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom);
		((EditText) custom.getChildAt(0)).setText(again);
		clickDialog(true);
	}

	@Test
	public void reloginLogsOutOnTheServerAndOwnShowsTheGuest() throws Exception {
		server.addUser("bob", "pw", 3);
		ActivityController<OwnActivity> own = Robolectric.buildActivity(OwnActivity.class).setup();
		login(own, "bob", "pw");
		// The server now records bob as logged in on another device, so this app's next login gets
		// the relogin answer.
		server.loginElsewhere("bob", "phone2");

		click(own.get(), R.id.login_btn);
		RegisterActivity register = next(RegisterActivity.class).get();
		enter(register, "bob", "pw", R.id.login_btn);
		assertEquals("请重新登陆", dialogMessage());
		clickDialog(true);
		// Logging out is reported as result REQUEST_LOGOUT, and returnResult hands it to the Own
		// screen the way the system delivers an activity result.
		assertEquals(OwnActivity.REQUEST_LOGOUT, shadowOf(register).getResultCode());
		returnResult(own, register);

		assertEquals("游客", text(own.get(), R.id.own_name));
		assertEquals("登陆", text(own.get(), R.id.login_btn));
		// A login from a third device succeeds and no dialog is left, which shows the server
		// session was cleared.
		assertEquals(LoginResult.LoginSucess, new PeopleServiceImpl().login("bob", "pw", "phone3", new StringBuffer()));
		assertNull(dialogMessage());
	}
}
