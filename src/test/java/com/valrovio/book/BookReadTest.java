/*
 * End-to-end tests of BookRead against a book server started for each test. A book is opened with
 * the same extras the detail screen sends. Pages are turned by touches at the page edges, and
 * after each step the test waits until the loading view is gone. What each page shows is checked
 * against the server's own text for the same byte range. The tests cover paging with chunk loading
 * and resuming, the server going down and coming back, the trial limit past half the book, VIP
 * payment, and bookmarks.
 */
package com.valrovio.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import bookserver.BookServer;

import com.alipay.sdk.app.PayTask;

import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.yuanjing.R;
import com.valrovio.yuanjing.RegisterActivity;
import com.valrovio.yuanjing.StoreTestBase;

import app.dialog.MessageDialog;
import app.model2.BookmarkEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The reader's jobs against the stand-in book server's text, opened as its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class BookReadTest {
    /**
     * The title the server knows; it is also the book's path.
     */
    private static final String BOOK = "剑影江湖";
    private BookServer server;

    /**
     * A fresh server for each test, so users and state from one test do not carry over.
     */
    @Before
    public void startServer() throws Exception {
        server = StoreTestBase.startBookServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Opens the book as the detail screen does and waits for the first page. */
    private ActivityController<BookRead> open(String name, int leftday) throws Exception {
        // bookreadmax 20000 is the chunk length the tests page past. leftday is the number of VIP
        // days: 0 for a trial reader, 1 or 30 for a VIP.
        Intent intent = new Intent()
                .putExtra("bookname", name).putExtra("bookreadmax", 20000).putExtra("path", name)
                .putExtra("Bfromnet", true).putExtra("leftday", leftday);
        ActivityController<BookRead> c = Robolectric.buildActivity(BookRead.class, intent).setup();
        await(c.get());
        return c;
    }

    /** Lets the loader threads finish and the reader's handler run. */
    private static void await(BookRead read) throws Exception {
        // Waits up to 500 times 10 ms, about 5 seconds, while the loading view is visible. It
        // idles the main looper each time so the handler messages from loader threads are run.
        for (int i = 0; i < 500 && read.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // Fails the test if loading is still visible after the wait.
        assertEquals(View.GONE, read.loadingView.getVisibility());
    }

    private static void tap(BookRead read, boolean forward) throws Exception {
        View page = read.pageWidget;
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent: at the right edge to go forward, at x = 1 to go back, at half
        // the height in both cases.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                forward ? page.getWidth() - 1 : 1, page.getHeight() / 2, 0));
        await(read);
    }

    /** The server's text from begin to end, as the page shows it: lines without their breaks. */
    private static String text(int begin, int end) throws Exception {
        // The length is end minus begin. For example, text(100, 400) asks for 300 bytes from
        // offset 100, so offsets count bytes of the server's text.
        byte[] b = new PeopleServiceImpl().getBookContent(BOOK, begin, end - begin).getDepartContent();
        // The server text is GBK. Line breaks are removed because the page shows lines without
        // them.
        return new String(b, "GBK").replace("\n", "");
    }

    @Test
    public void readsOnlineLoadingChunksAndResumes() throws Exception {
        BookRead read = open(BOOK, 1).get();
        BookPageFactory f = read.pageFactory;
        // The first page starts with the title followed by the author line.
        assertTrue(BookRead.pageContent.startsWith(BOOK + "作者：林青岚"));
        assertEquals(text(0, f.getPageEnd()), BookRead.pageContent);
        // Going back on the first page moves nothing and shows a toast.
        tap(read, false);
        assertEquals("当前是第一页", ShadowToast.getTextOfLatestToast());
        // Pages until the page end passes 20000, which needs the next chunk from the server.
        while (f.getPageEnd() <= 20000) {
            tap(read, true);
        }
        assertEquals(text(f.getPageBegin(), f.getPageEnd()), BookRead.pageContent);
        // The reader saves its position when it finishes; this value is compared after reopening.
        int saved = f.getPageBegin();
        read.finish();

        read = open(BOOK, 1).get();
        f = read.pageFactory;
        // Reopening resumes at the saved page rather than at the start.
        assertEquals(saved, f.getPageBegin());
        assertEquals(text(saved, f.getPageEnd()), BookRead.pageContent);
        tap(read, false); // loads the chunk before the saved position
        assertTrue(f.getPageBegin() < saved);
        assertEquals(text(f.getPageBegin(), f.getPageEnd()), BookRead.pageContent);
    }

    @Test
    public void pagingWithTheServerDownStopsLoadingUntilItIsBack() throws Exception {
        BookRead read = open(BOOK, 1).get();
        while (read.pageFactory.getPageEnd() <= 20000) {
            tap(read, true);
        }
        int saved = read.pageFactory.getPageBegin();
        read.finish();
        read = open(BOOK, 1).get(); // only the chunk from the saved page is loaded
        BookPageFactory f = read.pageFactory;
        // With the server stopped, the back load fails and the page stays where it was.
        server.stop();
        tap(read, false); // the chunk before can't load: the page stays
        assertEquals(saved, f.getPageBegin());
        // Restarts on the same port the client reads from the bookserver.port property.
        server.start(Integer.getInteger("bookserver.port"));
        tap(read, false);
        assertTrue(f.getPageBegin() < saved);
        assertEquals(text(f.getPageBegin(), f.getPageEnd()), BookRead.pageContent);

        server.stop();
        int end;
        // Goes forward until the page end stops changing, which is the end of the loaded chunk.
        do {
            end = f.getPageEnd();
            tap(read, true);
        } while (f.getPageEnd() != end); // up to the chunk after, which can't load
        // Gives a retry loop about 200 ms to show itself before checking.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(f.loadingNext); // not trying again and again
    }

    @Test
    public void trialStopsPastHalfUntilVipDays() throws Exception {
        BookRead read = open(BOOK, 0).get();
        BookPageFactory f = read.pageFactory;
        while (f.getPageEnd() <= 20000) {
            tap(read, true); // loads the second chunk, past half the book
        }
        int begin = f.getPageBegin();
        tap(read, true);
        // The page past half stays put, and the reader shows the "登陆" dialog.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("登陆", dialog.getDialogTitle());
        assertEquals(begin, f.getPageBegin());

        // Its positive button starts RegisterActivity.
        dialog.findViewById(R.id.dialog_positivebutton).performClick();
        Intent login = shadowOf(read).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        // A user with 0 VIP days, so logging in alone does not unlock the rest of the book.
        server.addUser("amy", "pw", 0);
        PeopleServiceImpl client = new PeopleServiceImpl();
        client.login("amy", "pw", "dev1", new StringBuffer());
        // Delivers the login result as result code 1 with the account's XPeopleInfo; the reader
        // takes it as signed in.
        shadowOf(read).receiveResult(login, 1, new Intent().putExtra("XPeopleInfo", client.getPeopleInfo()));
        assertTrue(AppApplication.getInstance().isLoggedIn());
        tap(read, true);
        // Signed in but with 0 days, the next page gives the "开通VIP" dialog and the page does not
        // move.
        assertEquals("开通VIP", ((MessageDialog) ShadowDialog.getLatestDialog()).getDialogTitle());
        assertEquals(begin, f.getPageBegin());
        read.finish();

        read = open(BOOK, 0).get(); // resumes past half; paging back loads the chunk before
        tap(read, false);
        int back = read.pageFactory.getPageBegin();
        // Clears earlier dialogs so getLatestDialog returns only the one that the next tap opens.
        ShadowDialog.reset();
        tap(read, true);
        assertEquals("开通VIP", ((MessageDialog) ShadowDialog.getLatestDialog()).getDialogTitle());
        assertEquals(back, read.pageFactory.getPageBegin());
        read.finish();

        // With 30 days, the same forward step is allowed and passes the page it stopped at before.
        read = open(BOOK, 30).get();
        tap(read, true);
        assertTrue(read.pageFactory.getPageBegin() > back);
    }

    /** Presses the VIP prompt's button and lets the Alipay stand-in's answer reach the reader. */
    private static void pay(BookRead read, String status) throws Exception {
        // Sets the answer the Alipay SDK will report for the next payment.
        PayTask.setNextResultStatus(status);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positivebutton).performClick();
        // Waits up to about 5 seconds for message 6 to be queued on the reader's handler, then
        // idles so it runs.
        for (int i = 0; i < 500 && !read.handler.hasMessages(6); i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void vipPromptPaysWithAlipayOnlyWhenPaid() throws Exception {
        server.addUser("amy", "pw", 0);
        PeopleServiceImpl client = new PeopleServiceImpl();
        client.login("amy", "pw", "dev1", new StringBuffer());
        AppApplication.getInstance().setLoggedIn(true);
        AppApplication.getInstance().setPeopleInfo(client.getPeopleInfo());
        BookRead read = open(BOOK, 0).get();
        BookPageFactory f = read.pageFactory;
        while (f.getPageEnd() <= 20000) {
            tap(read, true);
        }
        int begin = f.getPageBegin();
        tap(read, true);
        // With a null status, payment is not counted and the days stay 0.
        pay(read, null);
        // Checked on the app-wide XPeopleInfo, which the reader updates after a payment.
        assertEquals(0, AppApplication.getInstance().getPeopleInfo().getleftdays());
        tap(read, true);
        assertEquals("开通VIP", ((MessageDialog) ShadowDialog.getLatestDialog()).getDialogTitle());
        assertEquals(begin, f.getPageBegin());

        // Status "9000" adds 30 days, here from 0 to 30.
        pay(read, "9000");
        assertEquals(30, AppApplication.getInstance().getPeopleInfo().getleftdays());
        // Logging in again reads the days from the server, not from the local copy.
        client.login("amy", "pw", "dev1", new StringBuffer());
        assertEquals(30, client.getPeopleInfo().getleftdays()); // the server was told
        tap(read, true);
        assertTrue(f.getPageBegin() > begin);
    }

    private static ListView marks(BookRead read) {
        // Menu item 1 opens the bookmark list dialog; its list view has the id markid.
        shadowOf(read).clickMenuItem(1);
        ShadowLooper.idleMainLooper();
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.markid);
    }

    @Test
    public void bookmarksAreKeptListedJumpedToAndDeleted() throws Exception {
        BookRead read = open(BOOK, 1).get();
        tap(read, true);
        tap(read, true);
        // The position and first line are taken before the mark is added, because the bookmark's
        // label is that first line.
        int marked = read.pageFactory.getPageBegin();
        String label = read.pageFactory.getFirstLine();
        // Menu item 0 adds a bookmark at the current page.
        shadowOf(read).clickMenuItem(0);
        // Reads well past the mark, so on reopening the reader resumes after it and only that
        // later part is loaded.
        while (read.pageFactory.getPageBegin() <= 25000) {
            tap(read, true);
        }
        read.finish();

        read = open(BOOK, 1).get(); // resumes past the mark and loads only from there
        ListView list = marks(read);
        assertEquals(1, list.getCount());
        assertEquals(label, ((BookmarkEntry) list.getItemAtPosition(0)).getLabel());
        // Clicking the entry jumps to the marked offset, which needs a chunk load and hence the
        // wait below.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
        await(read);
        assertEquals(marked, read.pageFactory.getPageBegin());
        assertEquals(text(marked, read.pageFactory.getPageEnd()), BookRead.pageContent);
        // Reads on more than 20000 past the mark to check that the chunk after it loads correctly
        // too.
        while (read.pageFactory.getPageBegin() <= marked + 20000) {
            tap(read, true); // reads on past the chunk at the mark
        }
        assertEquals(text(read.pageFactory.getPageBegin(), read.pageFactory.getPageEnd()), BookRead.pageContent);

        list = marks(read);
        // markImage2 in the first row deletes that bookmark and closes the dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.markImage2).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        read.finish();
        // Reopening the book shows the deletion was saved and the list is now empty.
        assertEquals(0, marks(open(BOOK, 1).get()).getCount());
    }
}
