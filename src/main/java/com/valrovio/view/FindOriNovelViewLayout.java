/*
 * Lays out category buttons in rows of three. The host passes a list of label strings through
 * setButtonList. populateButtons then inflates one button frame per label, fills the eight row
 * groups of the inflated find_publish_book layout in list order, and gives each button an
 * OriNovelClassClickListener that carries its label. inflateLayout must run first, because it
 * creates the inflater and finds the progress bar and row groups that populateButtons uses; the
 * three-argument constructor does both through initView. A non-empty list hides the progress bar,
 * while a null or empty list leaves it showing and adds nothing.
 */
package com.valrovio.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.update.AppUtil;

import com.valrovio.yuanjing.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Builds a menu of up to 24 buttons, three per row across eight row groups of
 * R.layout.find_publish_book. It uses the same layout and ids as FindPublishViewLayout, and every
 * button gets an OriNovelClassClickListener.
 */
public class FindOriNovelViewLayout extends LinearLayout {
	private static final String TAG = "BottomMenuLayout";

	private LayoutInflater inflater;
	private View contentView;
	private Context context;
	private Bundle arguments;
	private ProgressBar progressBar;
	private final int menuColumns = 1;
	public static final int MENU_HEIGHT = 75;

	/**
	 * 按钮名称列表
	 */
	private ArrayList buttonNames = new ArrayList();

	Handler handler;

	/**
	 * Runs initView at once, while buttonNames is still the empty default list, so populateButtons
	 * returns early and the progress bar stays visible. Labels passed later through setButtonList
	 * appear only after populateButtons is called again.
	 */
	public FindOriNovelViewLayout(Context context, Bundle arguments,
			Handler handler) {
		super(context);
		this.context = context;
		this.arguments = arguments;
		this.handler = handler;
		this.initView();
	}

	/**
	 * Inflates nothing, so inflater and progressBar stay null until inflateLayout is called; with
	 * a non-empty list, populateButtons dereferences both.
	 */
	public FindOriNovelViewLayout(Context context, AttributeSet attr) {
		super(context, attr);
	}

	// 初始化布局并生成菜单按钮
	public void initView() {
		// The order matters: populateButtons needs the inflater, the progress bar and the row
		// groups that inflateLayout sets up.
		inflateLayout(this.getContext());
		populateButtons();
	}

	public void inflateLayout(Context context) {
		inflater = LayoutInflater.from(context);
		// Inflated with no parent and then added as a child of this view, so the later
		// findViewById calls on this view search inside this content.
		contentView = inflater.inflate(R.layout.find_publish_book, null);
		addView(contentView);
		// Kept so that populateButtons can hide it once there are labels to show.
		progressBar = (ProgressBar) findViewById(R.id.imgprogressbar);
	}

	/**
	 * Each call appends new button frames to the row groups and removes none added earlier, so
	 * calling it twice with the same list shows every label twice.
	 */
	public void populateButtons() { // 扩展分类 菜单

		// 按钮布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 按钮布局
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// 菜单按钮数量
		if (buttonNames != null && buttonNames.size() > 0) {
			progressBar.setVisibility(View.GONE);
		} else {
			// Null or empty list: the progress bar stays visible and no group is touched.
			return;
		}
		// 将每个按钮的宽度 设置成屏幕宽度的1/3
		paramsButton.width = AppUtil.getInstance().getScreenWidth() / 3;
		// Every button frame gets this one LayoutParams object: a third of the screen wide (a 1080
		// px screen gives 360) and a fixed 85 px high, so three frames fill a row.
		paramsButton.height = 85;

		// j is the index of the next label to place and only moves forward across all eight
		// groups. With 7 labels, groups one and two get three each, group three gets one and the
		// rest stay empty; labels past the 24th are never placed.
		int j = 0;

		int size = buttonNames.size();

		 LinearLayout ly_menu= null;
		for (int i = 0; i < 3; i++) { // 每行3列
			 // Looked up on every pass of this loop, while the later groups are looked up once
			 // before their loop; each lookup returns the same view.
			 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_one);
			if (j < size) {
				// The list must hold Strings, or this cast throws ClassCastException.
				String tag = (String) buttonNames.get(j);
				// Inflated without a parent, so the layout_ attributes on the frame's root in XML
				// are not applied when it is added to the row.
				View temp = inflater.inflate(R.layout.class_book_button_frame,
						null);
				Button button = (Button) temp.findViewById(R.id.find_menu_button);// 每个小按钮
				button.setText(tag);
				// 每个按钮点击事件
				button.setOnClickListener(new OriNovelClassClickListener(this, tag));
				LinearLayout layout = (LinearLayout) temp
						.findViewById(R.id.bottom_menu_template_button_id);
				// Replaces the inner layout's params with the shared third-of-screen width and 85
				// px height.
				layout.setLayoutParams(paramsButton); // 设置每个在的宽度
				ly_menu.addView(temp);
				j++;
			}
		}

		 // Group two picks up at the j where group one stopped; each remaining group repeats the
		 // same three-slot loop.
		 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_two);
			for (int i = 0; i < 3; i++) { // 每行3列
				if (j < size) {
					String tag = (String) buttonNames.get(j);
					View temp = inflater.inflate(
							R.layout.class_book_button_frame, null);

					Button button = (Button) temp
							.findViewById(R.id.find_menu_button);
					button.setText(tag);
					// 每个按钮点击事件
					button.setOnClickListener(new OriNovelClassClickListener(this, tag));
					LinearLayout layout = (LinearLayout) temp
							.findViewById(R.id.bottom_menu_template_button_id);
					layout.setLayoutParams(paramsButton); // 设置每个在的宽度

					ly_menu.addView(temp);
					j++;
				}
			}

		 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_three); 
		for (int i = 0; i < 3; i++) { // 每行3列
			if (j < size) {
				String tag = (String) buttonNames.get(j);
				View temp = inflater.inflate(R.layout.class_book_button_frame,
						null);
				Button button = (Button) temp.findViewById(R.id.find_menu_button);
				button.setText(tag);
				// 每个按钮点击事件
				button.setOnClickListener(new OriNovelClassClickListener(this, tag));
				LinearLayout layout = (LinearLayout) temp
						.findViewById(R.id.bottom_menu_template_button_id);
				layout.setLayoutParams(paramsButton); // 设置每个在的宽度
				ly_menu.addView(temp);
				j++;
			}
		}

		ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_four); 

		 for (int i = 0; i < 3; i++) { // 每行3列
				if (j < size) {
					String tag = (String) buttonNames.get(j);
					View temp = inflater.inflate(
							R.layout.class_book_button_frame, null);
					Button button = (Button) temp
							.findViewById(R.id.find_menu_button);
					button.setText(tag);
					// 每个按钮点击事件
					button.setOnClickListener(new OriNovelClassClickListener(this, tag));
					LinearLayout layout = (LinearLayout) temp
							.findViewById(R.id.bottom_menu_template_button_id);
					layout.setLayoutParams(paramsButton); // 设置每个在的宽度
					ly_menu.addView(temp);
					j++;
				}
			}

		 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_five); 

		 for (int i = 0; i < 3; i++) { // 每行3列
				if (j < size) {
					String tag = (String) buttonNames.get(j);
					View temp = inflater.inflate(
							R.layout.class_book_button_frame, null);
					Button button = (Button) temp
							.findViewById(R.id.find_menu_button);
					button.setText(tag);
					// 每个按钮点击事件
					button.setOnClickListener(new OriNovelClassClickListener(this, tag));
					LinearLayout layout = (LinearLayout) temp
							.findViewById(R.id.bottom_menu_template_button_id);
					layout.setLayoutParams(paramsButton); // 设置每个在的宽度
					ly_menu.addView(temp);
					j++;
				}
			}

		ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_six); 

		 for (int i = 0; i < 3; i++) { // 每行3列
				if (j < size) {
					String tag = (String) buttonNames.get(j);
					View temp = inflater.inflate(
							R.layout.class_book_button_frame, null);
					Button button = (Button) temp
							.findViewById(R.id.find_menu_button);
					button.setText(tag);
					// 每个按钮点击事件
					button.setOnClickListener(new OriNovelClassClickListener(this, tag));
					LinearLayout layout = (LinearLayout) temp
							.findViewById(R.id.bottom_menu_template_button_id);
					layout.setLayoutParams(paramsButton); // 设置每个在的宽度
					ly_menu.addView(temp);
					j++;
				}
			}

			ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_seven); 

			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(
								R.layout.class_book_button_frame, null);
						Button button = (Button) temp
								.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件
						button.setOnClickListener(new OriNovelClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp
								.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}

				// This is the last group, so with 24 or more labels j ends at 24 here.
				ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_eight); 

				 for (int i = 0; i < 3; i++) { // 每行3列
						if (j < size) {
							String tag = (String) buttonNames.get(j);
							View temp = inflater.inflate(
									R.layout.class_book_button_frame, null);
							Button button = (Button) temp
									.findViewById(R.id.find_menu_button);
							button.setText(tag);
							// 每个按钮点击事件
							button.setOnClickListener(new OriNovelClassClickListener(this, tag));
							LinearLayout layout = (LinearLayout) temp
									.findViewById(R.id.bottom_menu_template_button_id);
							layout.setLayoutParams(paramsButton); // 设置每个在的宽度
							ly_menu.addView(temp);
							j++;
						}
					}
		
	}

	/**
	 * Builds a fixed map from the numeric-string keys "1" to "9" to category names; LinkedHashMap
	 * keeps iteration in insertion order.
	 */
	private LinkedHashMap getButtonList() {
		LinkedHashMap linkedhashmap = new LinkedHashMap();
		linkedhashmap.put("1", "灵异科幻");
		linkedhashmap.put("2", "游戏竞技");
		linkedhashmap.put("3", "历史军事");
		linkedhashmap.put("4", "社会乡土");
		linkedhashmap.put("5", "同人小说");
		linkedhashmap.put("6", "青春校园");
		linkedhashmap.put("7", "仙侠奇缘");
		linkedhashmap.put("8", "悬疑灵异");
		linkedhashmap.put("9", "青春偶像");
		return linkedhashmap;
	}

	

	/**
	 * Stores the given list reference itself and rebuilds nothing, so populateButtons has to run
	 * afterwards for these labels to appear.
	 */
	public void setButtonList(ArrayList list) {
		this.buttonNames = list;
	}
}
