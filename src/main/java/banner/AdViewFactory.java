/*
 * The creator builds one view per page, and instantiateItem adds that view to the pager and
 * returns it as the page key. isViewFromObject matches by identity, and destroyItem removes the
 * same view. With 3 items, page 7 shows item 1 (7 % 3). With one item the count is 1 and no
 * wrapping happens. An empty list gives a count of 0, so no page is ever created.
 */
package banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 横幅的 PagerAdapter: 多于一项时页数无限, 第 n 页显示第 n % size 项
 */
public class AdViewFactory extends PagerAdapter {

	public interface AdViewCreator {
		View createView(Object item, Context context);
	}

	private final List items;
	private final Context context;
	private final AdViewCreator creator;

	public AdViewFactory(List items, Context context, AdViewCreator creator) {
		this.items = items;
		this.context = context;
		this.creator = creator;
	}

	@Override
	public int getCount() {
		return items.size() > 1 ? Integer.MAX_VALUE : items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The modulo maps any page of the very large count back into the list.
		View view = creator.createView(items.get(position % items.size()), context);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
