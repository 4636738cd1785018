/*
 * Tests the bookshelf screen over one book written straight into the local shelf database before
 * the screen starts. A tap on the row must start the reader with the book's name. A long press
 * must start nothing and open the remove popup instead. Confirming the popup's dialog empties both
 * the list and the database and shows the link to the store.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.database.BookShelfDao;

import com.valrovio.book.BookRead;
import com.valrovio.view.ShelfRefreshUpListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BookShelfTest extends StoreTestBase {

	@Test
	public void listsOpensAndRemovesShelfBooks() throws Exception {
		// Written before the activity is built, so the screen's first load already finds it.
		BookShelfDao.addBook(RuntimeEnvironment.getApplication(), "青衫客", "苏远山", "武侠小说", "侠义", "2.png",
				"青衫客", 1000, "2026-10-11", "desc", new byte[] { 1, 2, 3 });
		BookShelf shelf = Robolectric.buildActivity(BookShelf.class).setup().get();
		ShelfRefreshUpListView list = shelf.findViewById(R.id.book_datail_listview);
		waitFor(() -> list.getAdapter() != null);
		ListAdapter books = list.getAdapter();
		assertEquals(1, books.getCount());
		// getView builds a new row from the adapter; it serves to read the name and as the clicked
		// view.
		View row = books.getView(0, null, list);
		assertEquals("青衫客", ((TextView) row.findViewById(R.id.book_name)).getText().toString());

		list.performItemClick(row, 0, 0);
		Intent read = nextStarted();
		assertEquals(BookRead.class.getName(), read.getComponent().getClassName());
		assertEquals("青衫客", read.getStringExtra("bookname"));

		// a finger held down past the long-press time, then lifted, on the laid-out row
		View shown = list.getChildAt(0);
		// The coordinates are in the list's space: half the row's width across, and the row's
		// vertical centre measured from the list's top.
		float x = shown.getWidth() / 2f, y = shown.getTop() + shown.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advances the main looper past the tap timeout plus the long-press timeout plus 100 ms,
		// so the long press scheduled by the down event fires before the finger lifts.
		ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
		// Reusing the down time keeps the lift in the same gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
		// After a long press the lift must not count as a tap, so no reader was started.
		assertNull(nextStarted());
		// The popup is kept in a static field of HistoryBookFragment, which the test reads
		// directly.
		assertNotNull(HistoryBookFragment.popupWindow);
		HistoryBookFragment.popupWindow.getContentView().findViewById(R.id.removeshelfbook).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positivebutton).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, BookShelfDao.getBookShelf(shelf).size());
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.booktostore).getVisibility());
	}
}
