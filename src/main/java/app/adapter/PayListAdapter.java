/*
 * Fills payment history rows from XPayListItemInfo items with the sum, time, description, state
 * and prepay id. Recycled rows are reused, and all five text fields are overwritten on every call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvatra.xmanager.common.XPayListItemInfo;
import com.valrovio.yuanjing.R;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewFinder;

/**
 * 支付记录列表: 金额、时间、说明、状态、订单号
 */
public class PayListAdapter extends BaseListAdapter {

	public PayListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parentView) {
		if (convertView == null) {
			// Not attached to the parent here; the list adds the row.
			convertView = inflater.inflate(R.layout.user_pay_list_item, parentView, false);
		}
		XPayListItemInfo pay = (XPayListItemInfo) getItem(position);
		((TextView) ViewFinder.findCachedView(convertView, R.id.paysum)).setText(String.valueOf(pay.getPaySum()));
		((TextView) ViewFinder.findCachedView(convertView, R.id.paytime)).setText(pay.getPayTime());
		((TextView) ViewFinder.findCachedView(convertView, R.id.paydesc)).setText(pay.getPayDesc());
		((TextView) ViewFinder.findCachedView(convertView, R.id.paystate)).setText(pay.getpaystate());
		((TextView) ViewFinder.findCachedView(convertView, R.id.prepayid)).setText(pay.getprepayid());
		return convertView;
	}
}
