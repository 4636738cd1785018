/*
 * Fills bookshelf rows from XBookInfo items with a cover, the title and the author, reusing a
 * recycled row when the list passes one in. Unlike the catalogue list, the cover is decoded from
 * the byte array backing the book's XBookImage.Image buffer.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.yuanjing.R;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewFinder;
import app.update.BitmapLoader;

/**
 * 书架列表: 封面、书名、作者
 */
public class BookShelfAdapter extends BaseListAdapter {

	public BookShelfAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parentView) {
		if (convertView == null) {
			// A new row is inflated only when the list has none to recycle.
			convertView = inflater.inflate(R.layout.history_bookinfo_list_item, parentView, false);
		}
		XBookInfo book = (XBookInfo) getItem(position);
		((ImageView) ViewFinder.findCachedView(convertView, R.id.book_img))
				.setImageBitmap(BitmapLoader.decodeBitmap(book.XBookImage.Image.array()));
		((TextView) ViewFinder.findCachedView(convertView, R.id.book_name)).setText(book.getBookName());
		((TextView) ViewFinder.findCachedView(convertView, R.id.book_writer)).setText(book.getWriter());
		return convertView;
	}
}
