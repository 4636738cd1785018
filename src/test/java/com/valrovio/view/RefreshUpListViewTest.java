/*
 * Tests two list widgets and two views made in code, each on a fresh activity built by
 * Robolectric. The first test shows the load lock stops the scroll callback from asking for more
 * rows. The second shows an adapter's paging reset replacing rows from a position. The third
 * checks only that construction, footer reset, layout and drawing finish without an exception.
 */
package com.valrovio.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ArrayAdapter;

import app.adapter.BookListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshUpListViewTest {

	/**
	 * Counts onLoadMore calls; JUnit makes a new test instance per test, so it starts at zero each
	 * time.
	 */
	private int loads;

	/** A locked 30-row list scrolled to its last row asks for nothing. */
	@Test
	public void asksNothingWhenLocked() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RefreshUpListView list = new RefreshUpListView(activity);
		list.setOnRefreshListener(new RefreshUpListView.OnRefreshListener() {
			public Object getData() {
				return null;
			}

			public void setData(Object data) {
			}

			public void onLoadMore() {
				loads++;
			}
		});
		String[] rows = new String[30];
		Arrays.fill(rows, "book");
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		// The lock is set directly before the scroll, so the lock is the only thing that stands
		// between the scroll and a load.
		list.isLoadLocked = true;
		int total = rows.length + 1; // with the footer
		// First visible row 21 plus 10 visible rows gives 31, the total, so the footer is the last
		// row on screen.
		list.onScroll(list, 21, 10, total);
		assertEquals(0, loads);
	}

	/** A paging refresh from row 1 keeps row 0 and only the new rows after it. */
	@Test
	public void resetFromARowDropsTheRowsAfterIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List rows = new ArrayList(Arrays.asList("a", "b", "c"));
		BookListAdapter adapter = new BookListAdapter(activity, rows);
		// Both resets start at position 1, so the second replaces "x" instead of following it:
		// a,b,c becomes a,x, then a,y. The list handed to the adapter is the one the assertion
		// reads.
		adapter.resetItems(Arrays.asList("x"), 1);
		adapter.resetItems(Arrays.asList("y"), 1);
		assertEquals(Arrays.asList("a", "y"), rows);
	}

	/** The shelf list's footer resets, and a text button made in code draws. */
	@Test
	public void viewsMadeInCodeResetAndDraw() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new ShelfRefreshUpListView(activity).resetFooter();
		ImageTextButton button = new ImageTextButton(activity);
		button.layout(0, 0, 200, 48);
		// The test passes as long as layout and draw complete without throwing.
		button.draw(new Canvas(Bitmap.createBitmap(200, 48, Bitmap.Config.ARGB_8888)));
	}
}
