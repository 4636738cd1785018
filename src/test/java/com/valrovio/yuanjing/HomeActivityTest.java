/*
 * Drives HomeActivity under Robolectric against the book server from StoreTestBase, using waitFor
 * until background loads have filled the views. The first test covers the channel page: its banner
 * dots and class blocks, the detail and reading screens that taps start, and the banner's paging
 * stopping once the activity is destroyed. The second switches to the rank tab and checks that
 * reaching the footer appends the next page and locks further loading.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.book.BookRead;
import com.valrovio.view.RefreshUpListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends StoreTestBase {

	@Test
	public void channelPageShowsBannerAndClassBlocks() throws Exception {
		ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = screen.get();
		ViewGroup dots = home.findViewById(R.id.pointGroup);
		ViewGroup classes = home.findViewById(R.id.chosen_class_list_group_frame);
		// Both groups are filled from server answers on other threads, and those results reach the
		// views only when the main looper runs, so asserting at once would see empty groups.
		waitFor(() -> dots.getChildCount() > 0 && classes.getChildCount() > 0);
		assertEquals(6, dots.getChildCount()); // the six chosen books of the data
		assertEquals(2, classes.getChildCount());
		View block = classes.getChildAt(0);
		assertEquals("武侠小说", ((TextView) block.findViewById(R.id.class_name)).getText().toString());
		View cover = ((ViewGroup) block.findViewById(R.id.chosen_class_book_group_one)).getChildAt(0);
		assertEquals("剑影江湖", ((TextView) cover.findViewById(R.id.book_name)).getText().toString());
		assertNotNull(((ImageView) cover.findViewById(R.id.book_img)).getDrawable());

		cover.performClick();
		// nextStarted consumes the intent it returns, so each started screen is read exactly once
		// and later reads see only newer starts.
		Intent detail = nextStarted();
		assertEquals(BookDetailActivty.class.getName(), detail.getComponent().getClassName());
		assertEquals("剑影江湖", ((XBookInfo) detail.getSerializableExtra("mXBookInfoB")).getBookName());

		((ViewPager) home.findViewById(R.id.view_pager)).getChildAt(0).performClick();
		// Idling runs anything the banner click queued on the main looper before the started
		// intent is read.
		ShadowLooper.idleMainLooper();
		Intent read = nextStarted();
		assertEquals(BookRead.class.getName(), read.getComponent().getClassName());
		// The first pager child shows whichever chosen book the banner is on when clicked, so any
		// of the six is accepted.
		assertTrue(Arrays.asList("剑影江湖", "青衫客", "落花剑谱", "千山暮雪", "侠影无踪", "长安旧事")
				.contains(read.getStringExtra("bookname")));

		ViewPager banner = home.findViewById(R.id.view_pager);
		// One idle after destroy runs what was still queued. The page is then recorded, and after
		// 1.6 s of real time and another idle it must be unchanged, which fails if paging kept
		// running.
		screen.pause().stop().destroy();
		ShadowLooper.idleMainLooper();
		int shown = banner.getCurrentItem();
		Thread.sleep(1600);
		ShadowLooper.idleMainLooper();
		assertEquals(shown, banner.getCurrentItem()); // the banner stopped with its screen
	}

	@Test
	public void rankPageLoadsNextPageAtTheEnd() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.secondTabButton.setChecked(true);
		RefreshUpListView list = home.findViewById(R.id.book_rank_listview);
		waitFor(() -> list.getAdapter() != null);
		ListAdapter books = list.getAdapter();
		// The adapter counts the footer row, so 11 items mean a first page of 10 books.
		assertEquals(10, books.getCount() - 1); // less the footer
		assertEquals(0, list.getFirstVisiblePosition()); // the first book shows
		assertNotNull(((XBookInfo) books.getItem(0)).getDepartContent());

		// firstVisible 1 plus 10 visible reaches the total of 11, so the last visible row is the
		// footer. This is the scroll state expected to request page 2.
		list.onScroll(list, 1, 10, 11); // the footer came into view
		// 15 is 10 + 4 books plus the footer.
		waitFor(() -> books.getCount() == 15);
		assertTrue(list.isLoadLocked); // the 4 of page 2 are the last

		list.performItemClick(books.getView(0, null, list), 0, 0);
		assertEquals(BookDetailActivty.class.getName(), nextStarted().getComponent().getClassName());
	}
}
