/*
 * Shows publish categories as a grid of buttons, three per row, across the eight row groups of the
 * inflated find_publish_book layout. The host supplies label strings through setButtonList.
 * populateButtons consumes the labels in order and gives each button a PublishClassClickListener
 * bound to its label. inflateLayout must run before populateButtons, since it creates the inflater
 * and locates the progress bar and the row groups; the three-argument constructor runs both in
 * that order through initView. The progress bar hides only when the list has at least one label.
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
 * R.layout.find_publish_book. It uses the same layout and ids as FindOriNovelViewLayout, but with
 * PublishClassClickListener.
 */
public class FindPublishViewLayout extends LinearLayout {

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
	 * initView runs here while buttonNames is still the empty default list, so no buttons are
	 * built and the progress bar keeps showing. After setButtonList, populateButtons must be
	 * called again for the buttons to appear.
	 */
	public FindPublishViewLayout(Context context, Bundle arguments, Handler handler) {
		super(context);
		this.context = context;
		this.arguments = arguments;
		this.handler = handler;
		this.initView();
	}

	/**
	 * Skips inflation, so inflater and progressBar remain null until inflateLayout is called;
	 * populateButtons uses both as soon as the list is non-empty.
	 */
	public FindPublishViewLayout(Context context, AttributeSet attr) {
		super(context, attr);
	}

	// 初始化布局并生成菜单按钮
	public void initView() {
		// Inflation has to come first, because populateButtons reads the inflater, the progress
		// bar and the row groups that it sets up.
		inflateLayout(this.getContext());
		populateButtons();
	}

	public void inflateLayout(Context context) {
		inflater = LayoutInflater.from(context);
		// Inflated with a null root and then attached to this view, so every later findViewById on
		// this view resolves ids inside this content.
		contentView = inflater.inflate(R.layout.find_publish_book, null);
		addView(contentView);
		// populateButtons hides this bar once there are labels; with no labels it stays visible.
		progressBar=(ProgressBar)findViewById(R.id.imgprogressbar);
	}

	/**
	 * Appends button frames to the row groups and never clears them, so repeated calls stack
	 * duplicate buttons for the same labels.
	 */
	public void populateButtons() {	//扩展分类	菜单
		
		//按钮布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		//按钮布局
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		//菜单按钮数量
		if(buttonNames!=null && buttonNames.size()>0){
			progressBar.setVisibility(View.GONE);
		}else{
			// Null or empty list: nothing is added and the progress bar remains visible.
			return;
		}
		// 将每个按钮的宽度 设置成屏幕宽度的1/3
		paramsButton.width = AppUtil.getInstance().getScreenWidth() / 3;
		// The same LayoutParams instance goes to every frame: width is a third of the screen (for
		// example 720 / 3 = 240 px) and height is a fixed 85 px, so three frames share a row.
		paramsButton.height = 85;
		

		// j counts labels already placed and carries over from group to group, so the groups fill
		// strictly in list order. With 10 labels, groups one to three take three each, group four
		// takes one, and groups five to eight stay empty; any labels beyond 24 are dropped.
		int j = 0;

		
			int size = buttonNames.size();
			

			  LinearLayout ly_menu= null; 
				for (int i = 0; i < 3; i++) { // 每行3列
				 // This lookup repeats on each pass of the loop, while the other groups are looked
				 // up once before their loops; every lookup yields the same view.
				 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_one); 
				if (j < size) { 
					// Each entry must be a String, or this cast throws ClassCastException.
					String tag = (String)buttonNames.get(j); 
					// No parent is passed, so the frame root's layout_ attributes from XML are
					// ignored when the frame is added to the row.
					View temp = inflater.inflate(R.layout.class_book_button_frame, null); 
					Button button =(Button) temp.findViewById(R.id.find_menu_button); 
					button.setText(tag); 
					// 每个按钮点击事件
					button.setOnClickListener(new PublishClassClickListener(this, tag));
					LinearLayout layout= (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id); 
					// Overrides the inner layout's params with the shared width and height
					// computed above.
					layout.setLayoutParams(paramsButton); // 设置每个在的宽度
					ly_menu.addView(temp); 
					j++; 
				} 
			} 
				 
			 // Continues from the j left by group one; groups three to eight repeat the same
			 // three-slot loop with their own ids.
			 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_two); 
			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(R.layout.class_book_button_frame, null);
						Button button = (Button) temp.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件 
						button.setOnClickListener(new PublishClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}

			  ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_three); 
			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(R.layout.class_book_button_frame, null);
						Button button = (Button) temp.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件 
						button.setOnClickListener(new PublishClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}

			 ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_four); 
			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(R.layout.class_book_button_frame, null);
						Button button = (Button) temp.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件 
					    button.setOnClickListener(new PublishClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}


			  ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_five); 

			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(R.layout.class_book_button_frame, null);
						Button button = (Button) temp.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件 
					    button.setOnClickListener(new PublishClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}

			ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_six); 

			 for (int i = 0; i < 3; i++) { // 每行3列
					if (j < size) {
						String tag = (String) buttonNames.get(j);
						View temp = inflater.inflate(R.layout.class_book_button_frame, null);
						Button button = (Button) temp.findViewById(R.id.find_menu_button);
						button.setText(tag);
						// 每个按钮点击事件 
					    button.setOnClickListener(new PublishClassClickListener(this, tag));
						LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
						layout.setLayoutParams(paramsButton); // 设置每个在的宽度
						ly_menu.addView(temp);
						j++;
					}
				}
			 
				ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_seven); 

				 for (int i = 0; i < 3; i++) { // 每行3列
						if (j < size) {
							String tag = (String) buttonNames.get(j);
							View temp = inflater.inflate(R.layout.class_book_button_frame, null);
							Button button = (Button) temp.findViewById(R.id.find_menu_button);
							button.setText(tag);
							// 每个按钮点击事件 
							button.setOnClickListener(new PublishClassClickListener(this, tag));
							LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
							layout.setLayoutParams(paramsButton); // 设置每个在的宽度
							ly_menu.addView(temp);
							j++;
						}
					}
					
					
					// Final group: when the list holds 24 or more labels, j reaches 24 here and
					// the rest are never placed.
					ly_menu = (LinearLayout) findViewById(R.id.pulish_menu_button_group_eight); 

					 for (int i = 0; i < 3; i++) { // 每行3列
							if (j < size) {
								String tag = (String) buttonNames.get(j);
								View temp = inflater.inflate(R.layout.class_book_button_frame, null);
								Button button = (Button) temp.findViewById(R.id.find_menu_button);
								button.setText(tag);
								// 每个按钮点击事件 
								button.setOnClickListener(new PublishClassClickListener(this, tag));
								LinearLayout layout = (LinearLayout) temp.findViewById(R.id.bottom_menu_template_button_id);
								layout.setLayoutParams(paramsButton); // 设置每个在的宽度
								ly_menu.addView(temp);
								j++;
							}
						}

			
		
	}

	// 扩展分类Menu
	private LinkedHashMap getButtonList() {
		// Creates a fixed map from the keys "1" to "18" to category names; as a LinkedHashMap it
		// iterates in insertion order.
		LinkedHashMap linkedhashmap = new LinkedHashMap();
		linkedhashmap.put("1", "古典小说");
		linkedhashmap.put("2", "经典名著");
		linkedhashmap.put("3", "历史小说");
		linkedhashmap.put("4", "人物传记");
		linkedhashmap.put("5", "武侠小说");
		linkedhashmap.put("6", "科幻小说");
		linkedhashmap.put("7", "奇幻仙侠");
		linkedhashmap.put("8", "经济管理");
		linkedhashmap.put("9", "短片小说");
		linkedhashmap.put("10", "游戏竞技");
		linkedhashmap.put("11", "人文社科");
		linkedhashmap.put("12", "科学技术");
		linkedhashmap.put("13", "散文随笔");
		linkedhashmap.put("14", "文学艺术");
		linkedhashmap.put("15", "孕产育儿");
		linkedhashmap.put("16", "少儿读物");
		linkedhashmap.put("17", "教育教辅");
		linkedhashmap.put("18", "都市校园");
		return linkedhashmap;
	}

	

	/**
	 * Keeps the given reference without copying it and triggers no rebuild, so populateButtons
	 * must run afterwards for the labels to appear.
	 */
	public void setButtonList(ArrayList list) {
		this.buttonNames = list;
	}
}
