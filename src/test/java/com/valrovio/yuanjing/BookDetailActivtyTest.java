/*
 * Tests the book detail screen against the book server, using openDetail, addComments, login and
 * waitFor from StoreTestBase. Server work finishes on other threads, so each check first waits for
 * a visible sign of it, such as a comment row, a toast or a dialog. The tests cover the shown book
 * and its comments, a double add to the shelf, and buying VIP as a guest, unpaid and paid.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.BookShelfDao;

import com.alipay.sdk.app.PayTask;
import com.valrovio.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivtyTest extends StoreTestBase {

	@Test
	public void showsTheBookAndItsFirstComments() throws Exception {
		server.addUser("reader", "pw", 0);
		// Four numbered comments give a total of 4, but only three rows show, newest first, so row
		// 0 carries "comment 4".
		addComments("reader", 4);
		BookDetailActivty detail = openDetail().get();
		ViewGroup comments = detail.findViewById(R.id.book_detail_comment_linearLayout);
		waitFor(() -> comments.getChildCount() > 0);
		assertEquals("剑影江湖", detail.nameView.getText().toString());
		assertEquals("作者： 林青岚", detail.writerView.getText().toString());
		// The word count is matched as digits rather than as a fixed number.
		assertTrue(detail.classView.getText().toString().matches("武侠小说  \\d+ 万字 完结"));
		assertEquals("少年剑客下山寻师，卷入一桩二十年前的江湖旧案。", detail.descView.getText().toString());
		assertNotNull(((ImageView) detail.findViewById(R.id.book_img)).getDrawable());
		assertEquals("(4条)", detail.commentTotalView.getText().toString());
		assertEquals(3, comments.getChildCount());
		assertEquals("comment 4", ((TextView) comments.getChildAt(0).findViewById(R.id.commenter_desc)).getText().toString());
	}

	@Test
	public void menuAddsTheBookToTheShelfOnce() throws Exception {
		BookDetailActivty detail = openDetail().get();
		// The menu entries are found by the ids 2 and 1: 2 adds to the shelf, 1 buys VIP.
		detail.findViewById(2).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("成功添加到书架", ShadowToast.getTextOfLatestToast());
		detail.findViewById(2).performClick();
		// The wait counts toasts, because the latest toast text is already non-null from the first
		// click.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("已添加到书架", ShadowToast.getTextOfLatestToast());
		// One shelf entry after two clicks: a repeat add shows a different toast and stores
		// nothing.
		assertEquals(1, BookShelfDao.getBookShelf(detail).size());
	}

	@Test
	public void menuBuysVipOnlyWhenPaid() throws Exception {
		BookDetailActivty detail = openDetail().get();
		detail.findViewById(1).performClick(); // guest
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("你还未登陆", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

		server.addUser("buyer", "pw", 0);
		login("buyer", "pw");
		detail.findViewById(1).performClick(); // the stand-in answers not paid
		// The unpaid answer leaves nothing visible to wait for, so the looper runs 20 times with
		// 50 ms sleeps, about a second, before checking that nothing changed.
		for (int i = 0; i < 20; i++, Thread.sleep(50))
			ShadowLooper.idleMainLooper();
		assertEquals(0, AppApplication.getInstance().getPeopleInfo().getleftdays());

		// With this status set for the next payment, the purchase completes and the left days rise
		// to 30.
		PayTask.setNextResultStatus("9000");
		detail.findViewById(1).performClick();
		waitFor(() -> AppApplication.getInstance().getPeopleInfo().getleftdays() == 30);
		// Logging in again reads the account from the server, so 30 days here shows the server
		// recorded the purchase, not only the local copy.
		login("buyer", "pw");
		assertEquals(30, AppApplication.getInstance().getPeopleInfo().getleftdays()); // the server was told
	}
}
