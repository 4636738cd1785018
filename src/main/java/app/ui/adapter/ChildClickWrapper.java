package app.ui.adapter;

import android.view.View;

class ChildClickWrapper implements View.OnClickListener {

	final BaseListAdapter adapter;
	private final BaseListAdapter.ItemChildClickListener listener;
	private final View view;
	private final Integer position;
	private final Object data;

	ChildClickWrapper(BaseListAdapter adapter1, BaseListAdapter.ItemChildClickListener listener1, View view1, Integer integer, Object o) {
		adapter = adapter1;
		listener = listener1;
		view = view1;
		position = integer;
		data = o;
	}

	public void onClick(View v) {
		listener.onChildClick(view, v, position, data);
	}
}
