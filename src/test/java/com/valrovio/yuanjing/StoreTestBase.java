/*
 * Shared base for the store screens' tests. Before each test it starts the book server from the
 * data folder on a free port, logs in as guest and empties the shelf database; after each test it
 * stops the server. Its helpers cover several jobs: repeating the start-up login, polling the main
 * looper until background work lands, holding the server by locking its monitor, opening a book's
 * detail screen and posting comments.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.database.BookShelfDao;

import bookserver.BookServer;

import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.obvatra.xmanager.common.XCommentItemInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef.LoginResult;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Store screens' tests: the stand-in book server on a free port, and the start's silent login. */
public abstract class StoreTestBase {
	/**
	 * Package-private so subclasses can add users, stage logins elsewhere and lock it as a
	 * monitor.
	 */
	BookServer server;

	@Before
	public void startServer() throws Exception {
		server = startBookServer();
		// Empty credentials give the guest session, so every test starts logged out even if an
		// earlier test logged in through AppApplication's singleton.
		login("", "");
		// the shelf database outlives a test (DatabaseHelper keeps the first test's context)
		Context app = RuntimeEnvironment.getApplication();
		for (Object book : BookShelfDao.getBookShelf(app))
			BookShelfDao.removeBook(app, ((XBookInfo) book).getBookName());
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	/** Starts the stand-in book server on a free port and points the app at it. */
	public static BookServer startBookServer() throws Exception {
		BookServer server = new BookServer(new File("stubs/bookserver/data"));
		System.setProperty("bookserver.host", "localhost");
		// start(0) returns the port it bound, and the app's client finds the server through these
		// properties. A test may repoint the port later, as the update test does.
		System.setProperty("bookserver.port", String.valueOf(server.start(0)));
		return server;
	}

	/** What MainActivity does at start with the saved account ("" = guest). */
	static void login(String name, String password) throws Exception {
		PeopleServiceImpl client = new PeopleServiceImpl();
		// The third argument is null here, while the tests pass a device name. The people info is
		// stored whatever the result, and loggedIn is set only for LoginSucess.
		LoginResult r = client.login(name, password, null, new StringBuffer());
		AppApplication.getInstance().setPeopleInfo(client.getPeopleInfo());
		AppApplication.getInstance().setLoggedIn(r == LoginResult.LoginSucess);
	}

	/** Runs the main looper until the screen's server threads made cond true (10 s at most). */
	static void waitFor(Callable<Boolean> cond) throws Exception {
		// 200 rounds with a 50 ms sleep make the 10 s limit. Each round first runs what background
		// threads posted, so a condition that is already true returns after one idle.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			if (cond.call())
				return;
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Keeps the server from answering until the returned latch is counted down (3 s at most). */
	CountDownLatch holdServer() throws InterruptedException {
		// held makes the caller wait until the helper thread really owns the monitor. The hold
		// ends when release is counted down, or by itself after 3 s, so a test that never releases
		// cannot block the server for good.
		CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
		new Thread(() -> {
			synchronized (server) {
				held.countDown();
				try {
					release.await(3, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
			}
		}).start();
		held.await();
		return release;
	}

	/** The detail screen of a class list's first book (剑影江湖), as its tap opens it. */
	static ActivityController<BookDetailActivty> openDetail() throws Exception {
		XBookClassInfo page = new PeopleServiceImpl().getClassBook("武侠小说", 1, "1");
		XBookInfo book = (XBookInfo) page.getXBookInfoList().get(0);
		// The detail screen expects the cover bytes in departContent, so the page's first image is
		// copied into the book.
		book.setDepartContent(page.XBookImage.get(0).Image.array());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivty.class).putExtra("mXBookInfoB", book);
		return Robolectric.buildActivity(BookDetailActivty.class, intent).setup();
	}

	/** Posts comments "comment 1" to "comment n" on 剑影江湖 as name. */
	static void addComments(String name, int n) throws Exception {
		for (int i = 1; i <= n; i++) {
			XCommentItemInfo c = new XCommentItemInfo();
			c.setBookName("剑影江湖");
			c.setCommnenterName(name);
			c.setCommentDesc("comment " + i);
			new PeopleServiceImpl().setCommentInfo(c);
		}
	}

	/**
	 * Robolectric removes the intent it returns, so each call gives the next started activity or
	 * null.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
