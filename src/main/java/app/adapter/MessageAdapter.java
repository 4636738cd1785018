/*
 * Fills message rows from XMessageInfo items with a picture decoded from the message's image
 * bytes, the name, the update time and the description. Recycled rows are reused, and each field,
 * the picture included, is set on every call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvatra.xmanager.common.XMessageInfo;
import com.valrovio.yuanjing.R;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewFinder;
import app.update.BitmapLoader;

/**
 * 消息列表: 图片、标题、时间、内容
 */
public class MessageAdapter extends BaseListAdapter {

	public MessageAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parentView) {
		if (convertView == null) {
			// Inflated only when the list has no row to recycle.
			convertView = inflater.inflate(R.layout.message_list_item, parentView, false);
		}
		XMessageInfo message = (XMessageInfo) getItem(position);
		((ImageView) ViewFinder.findCachedView(convertView, R.id.message_img))
				.setImageBitmap(BitmapLoader.decodeBitmap(message.getMsgImg()));
		((TextView) ViewFinder.findCachedView(convertView, R.id.message_name)).setText(message.getMessagName());
		((TextView) ViewFinder.findCachedView(convertView, R.id.message_time)).setText(message.getUpdateTime());
		((TextView) ViewFinder.findCachedView(convertView, R.id.message_desc)).setText(message.getDesc());
		return convertView;
	}
}
