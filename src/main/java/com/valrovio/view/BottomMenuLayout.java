/*
 * Builds the three-button menu at the bottom of the book detail screen from one menu frame and one
 * button template per entry in LABELS. The buttons' ids are their indexes, so a click handler can
 * tell them apart by id alone.
 */
package com.valrovio.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

/**
 * 图书详情底部菜单: 菜单项的 view id 0 阅读, 1 开通包月, 2 加入书架, 点击时发给 handler
 */
public class BottomMenuLayout extends LinearLayout {

	/**
	 * The order of this array fixes each button's id: index 0 becomes id 0, and so on. Reordering
	 * it changes what each id means to whoever handles the clicks.
	 */
	private static final int[] LABELS = { R.string.free_to_read, R.string.pay_for_read, R.string.collect_to_read };

	Handler handler;

	public BottomMenuLayout(Context context, Bundle savedInstanceState, Handler handler) {
		super(context);
		this.handler = handler;
	}

	/**
	 * Must be called once after construction. Each call inflates and adds one more complete menu,
	 * so a second call would show two menus.
	 */
	public void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View menu = inflater.inflate(R.layout.detail_menu_layout, this, false);
		ViewGroup group = (ViewGroup) menu.findViewById(R.id.detail_menu_button_group_id);
		for (int i = 0; i < LABELS.length; i++) {
			View item = inflater.inflate(R.layout.detail_menu_button_frame, group, false);
			View button = item.findViewById(R.id.detail_menu_template_button_id);
			// Replaces the template id with the index. As a result, later lookups of
			// detail_menu_template_button_id inside this item no longer find the button.
			button.setId(i);
			// Each button gets its own listener, and every listener is handed this layout rather
			// than the button.
			button.setOnClickListener(new BottomMenuClickListener(this));
			((TextView) item.findViewById(R.id.detail_menu_template_text_id)).setText(LABELS[i]);
			group.addView(item);
		}
		addView(menu);
	}
}
