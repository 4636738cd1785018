/*
 * Fills comment rows from XCommentItemInfo items with the commenter's name, the update time and
 * the comment text. A recycled row is reused instead of being inflated again, and all three fields
 * are rewritten on every call so no earlier comment stays visible.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvatra.xmanager.common.XCommentItemInfo;
import com.valrovio.yuanjing.R;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewFinder;

/**
 * 评论列表: 评论人、时间、内容
 */
public class CommentListAdapter extends BaseListAdapter {

	public CommentListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parentView) {
		if (convertView == null) {
			// The row is not attached here; the list adds the returned view.
			convertView = inflater.inflate(R.layout.book_detail_comment_list, parentView, false);
		}
		XCommentItemInfo comment = (XCommentItemInfo) getItem(position);
		((TextView) ViewFinder.findCachedView(convertView, R.id.commenter_name)).setText(comment.getCommnenterName());
		((TextView) ViewFinder.findCachedView(convertView, R.id.comment_time)).setText(comment.getUpdateTime());
		((TextView) ViewFinder.findCachedView(convertView, R.id.commenter_desc)).setText(comment.getCommentDesc());
		return convertView;
	}
}
