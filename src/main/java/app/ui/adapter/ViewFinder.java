/*
 * Caches child-view lookups for each row view. A SparseArray kept as the view's tag maps ids to
 * the children already found, so later calls skip findViewById.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

	public static View findCachedView(View convertView, int id) {
		// The tag must be unset or this cache; any other tag object causes a ClassCastException.
		SparseArray holder = (SparseArray) convertView.getTag();
		if (holder == null) {
			holder = new SparseArray();
			convertView.setTag(holder);
		}
		View childView = (View) holder.get(id);
		if (childView == null) {
			childView = convertView.findViewById(id);
			// A missing id stores null, so findViewById is tried again on the next call.
			holder.put(id, childView);
		}
		return childView;
	}
}
