/*
 * Runs the splash screen on Robolectric's main looper, then the MainActivity it started. The tests
 * check the tab screens, the silent login stored in AppApplication, leaving the splash early, and
 * the error dialog when there is no network. start() is the shared path: it advances time in
 * one-second steps to pin down when the splash hands over.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.dialog.MessageDialog;
import app.update.AppUtil;

import com.valrovio.app.AppApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J1: the splash hands over to the main screen, whose tabs host the four screens and which logs in silently. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StoreTestBase {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Runs the splash until it hands over, then the main screen it started, up to the silent login. */
	private MainActivity start() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Still up after one second and finishing after two, which puts the hand-over delay
		// between one and two seconds.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		Intent next = nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// MainActivity is built from the splash's own intent, as on a device. The idle after setup
		// runs the start-up work queued on the main looper, which the callers' login checks depend
		// on.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ShadowLooper.idleMainLooper();
		return main;
	}

	@Test
	public void splashStartsMainWhoseTabsHostTheScreensAndLogsIn() {
		// MainActivity logs in with the saved name and password. The server account's 5 VIP days
		// must come back through getleftdays.
		server.addUser("amy", "pw", 5);
		AppUtil.saveUsername(app, "amy");
		AppUtil.savePassword(app, "pw");
		MainActivity main = start();
		Class<?>[] screens = {HomeActivity.class, BookShelf.class, FindActivity.class, OwnActivity.class};
		for (int i = 0; i < screens.length; i++) {
			// Each tab's content is an activity run by the LocalActivityManager, so the current
			// activity's class tells which screen the tab hosts.
			main.getTabHost().setCurrentTab(i);
			assertEquals(screens[i], main.getLocalActivityManager().getCurrentActivity().getClass());
		}
		assertTrue(AppApplication.getInstance().isLoggedIn());
		assertEquals("amy", AppApplication.getInstance().getPeopleInfo().getPeopleName());
		assertEquals(5, AppApplication.getInstance().getPeopleInfo().getleftdays());
	}

	@Test
	public void splashLeftWithinTwoSecondsStartsNothing() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Back is pressed and the splash destroyed before its hand-over time. Advancing two
		// seconds must then start nothing, so the delayed start does not outlive the splash.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNull(nextStarted());
	}

	@Test
	public void noNetworkShowsErrorDialogThatClosesMain() {
		// A null active network makes the app see no connection. start() still runs the splash
		// normally, so the failure is read only after the main screen's login.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity main = start();
		MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("登陆出错", dialog.getDialogTitle());
		// The positive button both dismisses the dialog and finishes MainActivity, as the two
		// assertions require.
		dialog.findViewById(R.id.dialog_positivebutton).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}
}
