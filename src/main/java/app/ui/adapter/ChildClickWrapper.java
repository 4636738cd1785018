/*
 * Click listener for one child view of a list row. It keeps the row view, position and item
 * captured when the row was bound, and passes them with the clicked view to the registered
 * ItemChildClickListener.
 */
package app.ui.adapter;

import android.view.View;

class ChildClickWrapper implements View.OnClickListener {

	final BaseListAdapter adapter;
	private final BaseListAdapter.ItemChildClickListener listener;
	private final View parentView;
	private final Integer position;
	private final Object data;

	ChildClickWrapper(BaseListAdapter adapter, BaseListAdapter.ItemChildClickListener listener, View parentView, Integer position, Object data) {
		this.adapter = adapter;
		this.listener = listener;
		this.parentView = parentView;
		this.position = position;
		this.data = data;
	}

	public void onClick(View v) {
		// The position and data are those captured when getView last bound this row.
		listener.onChildClick(parentView, v, position, data);
	}
}
