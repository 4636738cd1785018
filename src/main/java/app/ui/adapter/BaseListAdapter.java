/*
 * Abstract list adapter over a mutable raw List. Subclasses build each row in getItemView. getView
 * then attaches the child-click listeners registered by view id, wrapping each in a
 * ChildClickWrapper that carries the row's position and item. Every mutator changes the list and
 * then notifies the view: changed when items remain, invalidated when the list is empty. showToast
 * posts a ToastRunnable to the UI thread and needs context to be an Activity.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.valrovio.app.MessageDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通用列表数据
 */
@SuppressLint("UseSparseArrays")
public abstract class BaseListAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Kept by reference, so mutators change the caller's list too, and that list must support add,
	 * remove and clear.
	 */
	public List items;
	/**
	 * Maps Integer view ids to ItemChildClickListener; it stays null until the first
	 * setChildClickListener call.
	 */
	public Map listeners;
	protected MessageDispatcher bridge;
	/**
	 * Reused by ToastRunnable, so a new message replaces the text of the existing toast.
	 */
	Toast toast;

	public BaseListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		bridge = MessageDispatcher.getInstance();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = getItemView(position, convertView, parent);
		// Listeners are rebound on every call because a recycled view still carries the previous
		// row's position and item.
		bindChildClicks(view, position, this.items.get(position));
		return view;
	}

	private void bindChildClicks(View parentView, Integer position, Object data) {
		if (listeners != null) {
			// 子控件点击监听
			Set ids = listeners.keySet();
			for (Object key : ids) {
				// Keys come from setChildClickListener's Integer id, so the unboxing cast holds.
				int id = (Integer) key;
				View view = parentView.findViewById(id);
				ItemChildClickListener listener = (ItemChildClickListener) this.listeners
						.get(id);
				// Ids missing from this row's layout are skipped.
				if (view != null && listener != null) {
					view.setOnClickListener(new ChildClickWrapper(this,
							listener, parentView, position, data));
				}
			}
		}
	}

	/**
	 * 子List item子控件点击监听
	 * 
	 * @param id
	 * @param listener
	 */
	public void setChildClickListener(Integer id,
			ItemChildClickListener listener) {
		// Registering the same id again replaces the earlier listener.
		if (this.listeners == null) {
			this.listeners = new HashMap();
		}
		this.listeners.put(id, listener);
	}

	/**
	 * 给子类带的方法 提示消息.
	 * 
	 * @param msg
	 */
	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			// Throws ClassCastException if the adapter was created with a non-Activity context.
			Activity mActivity = (Activity) this.context;
			mActivity.runOnUiThread(new ToastRunnable(this, msg));
		}
	}

	/**
	 * 子list item子控件interface
	 */
	public interface ItemChildClickListener {
		/**
		 * On click.
		 * 
		 * @param parentView
		 *            manager list viwe item
		 * @param view
		 *            Your view in manager list item.
		 * @param position
		 *            manager list view position.
		 * @param data
		 *            manager list view data item
		 */
		public void onChildClick(View parentView, View view,
				Integer position, Object data);
	}

	/**
	 * 由子类实现的方法.
	 * @param position
	 * @param convertView
	 * @param parentView
	 * @return
	 */
	public abstract View getItemView(int position, View convertView,
			ViewGroup parentView);

	/**
	 * @return ListItem的数据
	 */
	public List getItems() {
		return this.items;
	}

	/**
	 * @param items
	 *            set相应的data数据.
	 */
	public void setItems(List items) {
		this.items = items;
		// A null list throws NullPointerException here.
		if (this.items.size() > 0) {
			this.notifyDataSetChanged();
		} else {
			this.notifyDataSetInvalidated();
		}
	}

	/**
	 * @param position
	 * @param item
	 *            更新指定位置的数据项
	 */
	public void setItem(int position, Object item) {
		this.items.set(position, item);
		if (this.items.size() > 0) {
			this.notifyDataSetChanged();
		} else {
			this.notifyDataSetInvalidated();
		}
	}

	/**
	 * @param items
	 * @param srcPos
	 *            开始替换的位置（包括该位置）
	 */
	public void resetItems(List items, int srcPos) {
		// For example, with 5 items and srcPos 2, items 2 to 4 are removed and the new items are
		// appended. A negative srcPos or one at or past the size removes nothing and only appends.
		if (srcPos == 0) {
			this.items.clear();
		} else if (srcPos > 0 && srcPos < this.items.size()) {
			// 注意：subList只是原列表的一个视图，而不是副本。清空该子列表即删去原列表中该位置起的各项
			this.items.subList(srcPos, this.items.size()).clear();
		}
		// addItems sends the change notification for both steps.
		this.addItems(items);
	}

	public void addItem(Object item) {
		this.items.add(item);
		if (this.items.size() > 0) {
			this.notifyDataSetChanged();
		} else {
			this.notifyDataSetInvalidated();
		}
	}

	/**
	 * @param items
	 *            添加数据到上面.
	 */
	public void addItems(List items) {
		this.items.addAll(items);
		if (this.items.size() > 0) {
			this.notifyDataSetChanged();
		} else {
			this.notifyDataSetInvalidated();
		}
	}

	public void removeItem(int position) {
		// Because position is a primitive int, this calls remove by index, not remove by equal
		// object.
		this.items.remove(position);
		if (this.items.size() > 0) {
			this.notifyDataSetChanged();
		} else {
			this.notifyDataSetInvalidated();
		}
	}

}
