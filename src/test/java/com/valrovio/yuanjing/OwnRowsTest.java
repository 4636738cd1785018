/*
 * Checks the Own tab's rows against the book server: the message and payment lists, the update
 * flow with its package checks, exiting by the row or by a double back, and the Alipay purchase.
 * The update tests set the installed package's signature and the downloaded archive's package info
 * through Robolectric's package manager. They also hold the server's monitor to fix the order of
 * clicks and answers. Exits are caught by a temporary security manager that turns System.exit into
 * an exception.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.obvatra.xmanager.common.XMessageInfo;
import com.obvatra.xmanager.common.XPayListItemInfo;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;

import java.io.File;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Own tab's rows: messages, payment records, update, exit and Alipay (J19 to J23). */
@RunWith(RobolectricTestRunner.class)
public class OwnRowsTest extends AccountTestBase {

	/**
	 * Every user here has the password "secret", so tests choose only the name and VIP days; the
	 * login goes through the Own screen itself.
	 */
	private ActivityController<OwnActivity> ownWith(String user, int vipDays) {
		server.addUser(user, "secret", vipDays);
		ActivityController<OwnActivity> own = Robolectric.buildActivity(OwnActivity.class).setup();
		login(own, user, "secret");
		return own;
	}

	@Test
	public void messagesForTheGuestAndForTheUser() throws Exception {
		ActivityController<OwnActivity> own = Robolectric.buildActivity(OwnActivity.class).setup();
		click(own.get(), R.id.mymessage);
		final MessageListActivity guest = next(MessageListActivity.class).get();
		waitFor(() -> guest.adapter != null);
		assertEquals(2, guest.adapter.getCount());

		server.addUser("amy", "secret", 0);
		new PeopleServiceImpl().openMonthService("amy", "p1", "成功支付", "t1", "alipay", null);
		login(own, "amy", "secret");
		click(own.get(), R.id.mymessage);
		final MessageListActivity mine = next(MessageListActivity.class).get();
		waitFor(() -> mine.adapter != null);
		// After a month service is opened for amy she has 3 messages instead of the guest's 2, and
		// the service message comes first.
		assertEquals(3, mine.adapter.getCount());
		assertEquals("包月服务已开通", ((XMessageInfo) mine.adapter.getItem(0)).getMessagName());
	}

	@Test
	public void paymentRecordsNeedLoginAndListThePayments() throws Exception {
		ActivityController<OwnActivity> guest = Robolectric.buildActivity(OwnActivity.class).setup();
		click(guest.get(), R.id.paymentlist);
		assertEquals("你还未登陆", dialogMessage());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		clickDialog(false);

		ActivityController<OwnActivity> own = ownWith("amy", 0);
		new PeopleServiceImpl().openMonthService("amy", "p1", "成功支付", "t1", "alipay", null);
		click(own.get(), R.id.paymentlist);
		final PayListActivity pays = next(PayListActivity.class).get();
		waitFor(() -> pays.adapter != null);
		assertEquals(1, pays.adapter.getCount());
		// The single payment is 15, the amount the Alipay prompt names.
		assertEquals(15, (int) ((XPayListItemInfo) pays.adapter.getItem(0)).getPaySum());
	}

	@Test
	public void updateDownloadsAndInstallsOnlyAMatchingPackage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// The installed app gets a fixed signature so each downloaded archive can be compared with
		// it. Only an archive with the same package name and signature may be installed.
		installed.signatures = new Signature[] { new Signature("0a0b") };
		OwnActivity own = Robolectric.buildActivity(OwnActivity.class).setup().get();

		// Three cases install nothing: another package, another signature, and a matching archive
		// whose download was cancelled. The fourth, matching and not cancelled, starts the
		// installer's view intent on the downloaded file.
		assertNull(download(own, archive("other.app", "0a0b"), false));
		assertNull(download(own, archive(app.getPackageName(), "0c0d"), false));
		assertNull(download(own, archive(app.getPackageName(), "0a0b"), true));
		Intent install = download(own, archive(app.getPackageName(), "0a0b"), false);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk()), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// The installed versionCode becomes 2, equal to the Code:2 the server offers, so the check
		// must answer that no update is needed.
		installed.versionCode = 2;
		// While the server is held, the click must return with no dialog, which proves the check
		// runs off the main thread. Releasing the hold lets the answer arrive.
		CountDownLatch release = holdServer();
		click(own, R.id.newversion);
		assertNull(dialogMessage()); // the screen did not wait for the server
		release.countDown();
		waitFor(() -> "已是最新版,无需更新!".equals(dialogMessage()));
		clickDialog(true);
		// Port 0 picks a free port, and the socket closes when the try block ends. bookserver.port
		// then points at a port with no listener, and after settle the failed check must show no
		// dialog.
		try (ServerSocket closed = new ServerSocket(0)) { // a server that can't be reached
			System.setProperty("bookserver.port", String.valueOf(closed.getLocalPort()));
		}
		click(own, R.id.newversion);
		settle();
		assertNull(dialogMessage());
	}

	private static File apk() {
		return new File(Environment.getExternalStorageDirectory(), "yuanjing.apk");
	}

	private static PackageInfo archive(String name, String signature) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.signatures = new Signature[] { new Signature(signature) };
		return info;
	}

	/** Downloads the update from Own's row; returns the installer intent, if one was started. */
	private Intent download(OwnActivity own, PackageInfo archive, boolean cancel) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The old file is deleted first, so the final length check passes only on a fresh,
		// complete download.
		apk().delete();
		// Robolectric answers getPackageArchiveInfo for this path with the given info. This is how
		// each case chooses the download's package name and signature.
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk().getPath(), archive);
		click(own, R.id.newversion);
		waitFor(() -> "发现新版本:1.1 Code:2, 是否更新?".equals(dialogMessage()));
		final AlertDialog progress;
		// Without the hold, the local server could finish before the negative button is clicked,
		// and the cancel case would not be tested.
		synchronized (server) { // the server sends nothing until a cancel is handled
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positivebutton).performClick();
			progress = ShadowAlertDialog.getLatestAlertDialog();
			if (cancel) {
				progress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				ShadowLooper.idleMainLooper();
			}
		}
		final ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progress);
		// Even when cancelled, the bar reaches 100 and the file reaches full length. Cancelling
		// therefore only keeps the installer from starting.
		waitFor(() -> bar.getProgress() == 100 && !progress.isShowing());
		settle();
		assertEquals(new File("stubs/bookserver/data/yuanjing.apk").length(), apk().length());
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void exitRowAndDoubleBackLogOutOnTheServer() throws Exception {
		final ActivityController<OwnActivity> own = ownWith("amy", 0);
		click(own.get(), R.id.loginoutapp);
		assertEquals("你确定要退出应用吗？", dialogMessage());
		// The dialog's positive button must call System.exit(0). The login from another device
		// afterwards succeeds, so amy was logged out on the server before the exit.
		assertExits(() -> clickDialog(true));
		PeopleServiceImpl other = new PeopleServiceImpl();
		assertEquals("LoginSucess", other.login("amy", "secret", "dev2", new StringBuffer()).name());

		// The first back press only shows a toast. The second, right after it, exits with status
		// 0.
		own.get().onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertExits(() -> own.get().onBackPressed());
		assertEquals("LoginSucess", other.login("amy", "secret", "dev3", new StringBuffer()).name());
	}

	/**
	 * Lets every permission through but turns any exit into a SecurityException that carries the
	 * status. The test fails if no exit happens or the status is not 0, and the previous manager
	 * is always restored.
	 */
	private static void assertExits(Runnable exitingAction) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			exitingAction.run();
			fail("the app did not exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void alipayFromOwnAddsThirtyDaysOnlyWhenPaid() throws Exception {
		ActivityController<OwnActivity> own = ownWith("amy", 0);
		click(own.get(), R.id.open_to_read);
		assertEquals("且需15元开通VIP畅游远景阅读", dialogMessage());
		// With no result status set for PayTask, going through the dialog leaves the days at 0, so
		// an unpaid return adds nothing.
		clickDialog(true);
		settle();
		assertEquals("0", text(own.get(), R.id.leftdays_sum));

		// With "9000" set for the next PayTask, the same path reports success, turns 0 days into
		// 30 and records one payment on the server.
		PayTask.setNextResultStatus("9000");
		click(own.get(), R.id.open_to_read);
		clickDialog(true);
		waitFor(() -> "成功开通包月VIP".equals(dialogMessage()));
		assertEquals(30, AppApplication.getInstance().getPeopleInfo().getleftdays());
		assertEquals("30", text(own.get(), R.id.leftdays_sum));
		assertEquals(own.get().getString(R.string.xufei), text(own.get(), R.id.open_to_read));
		assertEquals(1, new PeopleServiceImpl().getPayInfo("amy").mXPayListItemInfo.size());
	}
}
