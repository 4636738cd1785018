package com.valrovio.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RefreshUpListViewTest {

	private int loads;

	/** Scrolls a 30-row list to its last row, then back and to the end again after the owner's reset. */
	private int loadsAtEnd(boolean locked) {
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
		list.isLoadLocked = locked;
		int total = rows.length + 1; // with the footer
		list.onScroll(list, 0, 10, total);
		list.onScroll(list, 5, 10, total);
		assertEquals(0, loads);
		list.onScroll(list, 21, 10, total);
		list.onScroll(list, 21, 10, total);
		list.loadState = 0;
		list.onScroll(list, 21, 10, total);
		return loads;
	}

	@Test
	public void asksForMoreOnceEachTimeTheEndIsReached() {
		assertEquals(2, loadsAtEnd(false));
	}

	@Test
	public void asksNothingWhenLocked() {
		assertEquals(0, loadsAtEnd(true));
	}
}
