/*
 * Shows bookmarks as rows with the label and the book title of each BookmarkEntry. A tap on a
 * row's markImage2 child removes that entry from the adapter's list and passes the shortened list
 * to BookmarkDialog.updateAdapter, which redisplays it in the ListView given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

import java.util.ArrayList;

import app.bookmark.BookmarkDialog;
import app.model2.BookmarkEntry;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewFinder;

/**
 * 书签列表: 书签文字和书名, 删除图标把书签从列表中移除
 */
public class BookmarkAdapter extends BaseListAdapter implements BaseListAdapter.ItemChildClickListener {

	/**
	 * Kept only to hand back to BookmarkDialog.updateAdapter after a removal.
	 */
	private final ListView listView;

	public BookmarkAdapter(Context context, ArrayList items, ListView listView) {
		super(context, items);
		this.listView = listView;
		// Routes taps on the markImage2 child of every row to onChildClick below.
		setChildClickListener(R.id.markImage2, this);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parentView) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_mark, parentView, false);
		}
		BookmarkEntry entry = (BookmarkEntry) getItem(position);
		((TextView) ViewFinder.findCachedView(convertView, R.id.markText1)).setText(entry.getLabel());
		((TextView) ViewFinder.findCachedView(convertView, R.id.markText2)).setText(entry.getTitle());
		return convertView;
	}

	@Override
	public void onChildClick(View parentView, View view, Integer position, Object data) {
		// remove(Object) drops the first element equal to data; if none matches, the list is
		// unchanged.
		items.remove(data);
		// The cast depends on the constructor receiving an ArrayList as its items.
		BookmarkDialog.updateAdapter(listView, context, (ArrayList) items);
	}
}
