/*
 * Tests the find screen's class buttons, the class list screen with its two tabs, and the search
 * screen, against the book server. checkPages serves both tabs: it expects a first page of ten
 * books of the class plus a footer, scrolls to the end, and expects the next page, which is the
 * last, to lock further loading. Where a test must show that work runs off the main thread, it
 * takes a latch from holdServer and checks that nothing has arrived before counting the latch
 * down.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.view.RefreshUpListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FindActivityTest extends StoreTestBase {

	/**
	 * findViewsWithText matches views whose text contains the given text, ignoring case; the first
	 * match is returned, or null when there is none.
	 */
	private static View button(View page, String text) {
		ArrayList<View> found = new ArrayList<View>();
		page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Checks a class list's first page, then loads the next, the last one of the class. */
	private static void checkPages(RefreshUpListView list, String first) throws Exception {
		waitFor(() -> list.getAdapter() != null);
		ListAdapter books = list.getAdapter();
		// The adapter counts the footer as a row.
		assertEquals(10, books.getCount() - 1); // less the footer
		assertEquals(first, ((XBookInfo) books.getItem(0)).getBookName());
		for (int i = 0; i < 10; i++)
			assertEquals("武侠小说", ((XBookInfo) books.getItem(i)).getBlongClass());
		// First visible row 1 plus 10 visible rows gives 11, the total, so the footer is reached.
		// A count of 12 means the next page added one book plus the footer, and a short page
		// leaves the list locked.
		list.onScroll(list, 1, 10, 11);
		waitFor(() -> books.getCount() == 12);
		assertTrue(list.isLoadLocked);
	}

	@Test
	public void classButtonsOpenClassListsWithPages() throws Exception {
		// Reading a book of another class makes that book the most read overall, so a class list
		// headed by 剑影江湖 is ranked within its class.
		new PeopleServiceImpl().getBookContent("云中仙踪", 0, 10); // the most read book is of another class
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
		// The buttons appear only after the server answers, so the test waits for one.
		waitFor(() -> button(find.publishLayout, "武侠小说") != null);
		assertNotNull(button(find.novelLayout, "仙侠奇缘"));
		button(find.publishLayout, "武侠小说").performClick();
		ShadowLooper.idleMainLooper();
		Intent intent = nextStarted();
		assertEquals("武侠小说", intent.getStringExtra("classbooktype"));

		ClassBookActivity classes = Robolectric.buildActivity(ClassBookActivity.class, intent).setup().get();
		ViewGroup tabs = classes.findViewById(R.id.pb_fragment_container);
		checkPages((RefreshUpListView) classes.findViewById(R.id.book_datail_listview), "剑影江湖"); // most read
		classes.findViewById(R.id.updatenew).performClick();
		// The newest tab is added as the container's second child.
		waitFor(() -> tabs.getChildCount() == 2);
		checkPages((RefreshUpListView) tabs.getChildAt(1).findViewById(R.id.book_datail_listview), "侠影无踪"); // newest
	}

	@Test
	public void twoClassListsLoadingAtOnceEachShowTheirOwnClass() throws Exception {
		String[] classes = {"武侠小说", "历史小说"};
		ClassBookActivity[] screens = new ClassBookActivity[2];
		CountDownLatch release = holdServer();
		// Both screens start while the latch is held, so their loads overlap. Each fragment's
		// loadThread is joined after the release, then the looper runs the results they posted.
		for (int i = 0; i < 2; i++)
			screens[i] = Robolectric.buildActivity(ClassBookActivity.class, new Intent().putExtra("classbooktype", classes[i])).setup().get();
		release.countDown();
		for (ClassBookActivity s : screens)
			((BookClassListFragment) s.getSupportFragmentManager().findFragmentById(R.id.pb_fragment_container)).loadThread.join();
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < 2; i++)
			assertEquals(classes[i], ((XBookInfo) ((RefreshUpListView) screens[i].findViewById(R.id.book_datail_listview)).getAdapter().getItem(0)).getBlongClass());
	}

	@Test
	public void searchListsMatchesAndStartsAgainForANewKeyword() throws Exception {
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
		find.findViewById(R.id.pb_search_ibtn).performClick();
		ResearchBookActivity search = Robolectric.buildActivity(ResearchBookActivity.class, nextStarted()).setup().get();
		EditText keyword = search.findViewById(R.id.research_text_edit);
		View go = search.findViewById(R.id.pb_search_ibtn);
		go.performClick();
		// An empty keyword puts an error on the field.
		assertNotNull(keyword.getError());
		assertNull(search.classInfo); // the server was not asked

		keyword.setText("小说");
		CountDownLatch release = holdServer();
		go.performClick();
		// Straight after the click, with the latch held, no result has arrived yet.
		assertNull(search.classInfo); // asked off the main thread
		release.countDown();
		waitFor(() -> search.adapter != null);
		assertEquals(10, search.adapter.getCount());
		// Same end-of-list scroll: 1 plus 10 equals the total of 11.
		search.bookListView.onScroll(search.bookListView, 1, 10, 11);
		waitFor(() -> search.adapter.getCount() > 10);
		assertTrue(search.bookListView.isLoadLocked);

		keyword.setText("武侠");
		go.performClick();
		// A new keyword starts again at the first page: the count returns to 10 and the lock is
		// cleared.
		waitFor(() -> search.adapter.getCount() == 10);
		assertFalse(search.bookListView.isLoadLocked);
	}
}
