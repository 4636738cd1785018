package com.valrovio.yuanjing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreScratchTmpTest extends StoreTestBase {
	@Test
	public void pages() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.thirdTabButton.setChecked(true);
		home.fourthTabButton.setChecked(true);
		home.fifthTabButton.setChecked(true);
		for (String f : new String[] {"chosenLayout", "freeLayout", "feMaleLayout", "maleLayout"}) {
			java.lang.reflect.Field fl = HomeActivity.class.getDeclaredField(f);
			fl.setAccessible(true);
			View page = (View) fl.get(home);
			ViewGroup dots = page.findViewById(R.id.pointGroup);
			ViewGroup classes = page.findViewById(R.id.chosen_class_list_group_frame);
			waitFor(() -> dots.getChildCount() > 0 && classes.getChildCount() > 0);
			System.out.println("PAGE " + f + " dots=" + dots.getChildCount() + " classes=" + classes.getChildCount());
			for (int i = 0; i < classes.getChildCount(); i++) {
				View b = classes.getChildAt(i);
				System.out.println("  " + ((TextView) b.findViewById(R.id.class_name)).getText());
			}
			((android.support.v4.view.ViewPager) page.findViewById(R.id.view_pager)).getChildAt(0).performClick();
			waitFor(() -> true);
			android.content.Intent it = nextStarted();
			System.out.println("  banner -> " + (it == null ? null : it.getStringExtra("bookname") + " leftday=" + it.getIntExtra("leftday", -5)));
		}
	}
}
