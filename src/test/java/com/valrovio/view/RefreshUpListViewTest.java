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
		list.isLoadLocked = true;
		int total = rows.length + 1; // with the footer
		list.onScroll(list, 21, 10, total);
		assertEquals(0, loads);
	}
}
