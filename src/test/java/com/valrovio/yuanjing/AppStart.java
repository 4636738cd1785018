/*
 * Walks the app from its launcher activity through each screen that one starts, under Robolectric
 * with native graphics so drawing produces real pixels. For each screen the loop waits for delayed
 * and background work, prints the visible texts, renders a 480 by 800 image, then builds the next
 * activity from the intent the current one started. The walk ends at the first screen that starts
 * nothing. The book server runs for the whole walk and is stopped in finally, even when a step
 * throws. main runs the same test through JUnitCore and turns its outcome into the process exit
 * status.
 */
package com.valrovio.yuanjing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bookserver.BookServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does, under Robolectric: the stand-in book server on a free port,
 * the launcher activity from the package manager's launch intent, then the screen the splash
 * hands over to. Prints the texts shown on each screen and writes target/screen-N.png.
 * Run with {@code mvn -q test-compile exec:exec@start}; the name does not end in Test, so
 * surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		BookServer server = StoreTestBase.startBookServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// The launch intent names the launcher class; it is loaded by name, and asSubclass
			// throws ClassCastException if it is not an Activity.
			Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// n numbers the screens from 1 and also names each png, so screen-1 is the launcher.
			for (int n = 1; screen != null; n++) {
				settle();
				show(screen, n);
				// Null when no activity has been started since the last call, which ends the walk.
				Intent next = shadowOf(app).getNextStartedActivity();
				if (next == null)
					break;
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
			}
		} finally {
			server.stop();
		}
	}

	/** Lets delayed messages and the screen's server threads finish. */
	private static void settle() throws InterruptedException {
		// 30 rounds move the looper's clock 250 ms each, 7.5 s in all, so delayed messages within
		// that span run. The 100 ms sleeps give background threads about 3 s of real time.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
		}
	}

	private static void show(Activity screen, int n) throws Exception {
		View root = screen.getWindow().getDecorView();
		System.out.println("== screen " + n + ": " + screen.getClass().getSimpleName());
		printTexts(root);
		// Measured and laid out at exactly 480 by 800, the bitmap's size, so the bitmap holds the
		// whole tree.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen-" + n + ".png");
		// Creates target when it is missing; if creation fails, the stream constructor below
		// throws.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + png);
	}

	private static void printTexts(View view) {
		// A hidden view's subtree is skipped too, and INVISIBLE and GONE both count as hidden.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("   " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}

	public static void main(String[] args) {
		org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
		for (org.junit.runner.notification.Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		// Exit status 0 only when the test passed, so a shell can check the run.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
