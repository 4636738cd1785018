/*
 * Title bar with a centred title and optional buttons on the left and right. init inflates the
 * shared header layout and adds the buttons that the TitleType asks for. The buttons start
 * invisible and stay that way until one of the setTitleAnd… methods gives them an image, text and
 * listener. Those setters depend on init having created the matching button first.
 */
package com.valrovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovio.yuanjing.R;

/**
 * 通用标题栏: 左边返回按钮, 中间标题, 右边按钮
 */
public class HeaderLayout extends LinearLayout {

	public enum TitleType {
		DEFAULT_TITLE, TITLE_DOUBLE_IMAGEBUTTON, TITLE_RIGHT_IMAGEBUTTON
	}

	public interface OnBackClickListener {
		void onClick();
	}

	public interface OnButtonClickListener {
		void onClick(View v);
	}

	/**
	 * Set by the setTitleAnd… methods and null before then. The click listener objects that init
	 * creates are given this layout.
	 */
	OnBackClickListener leftClickListener;
	OnButtonClickListener rightClickListener;

	private LinearLayout middleContainer;
	private TextView titleText;
	private ImageButton leftButton;
	private Button rightButton;

	public HeaderLayout(Context context) {
		super(context);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clears any earlier content first, so calling init again rebuilds the bar rather than
	 * stacking a second one. The three types map to: DEFAULT_TITLE, title only;
	 * TITLE_RIGHT_IMAGEBUTTON, title and right button; TITLE_DOUBLE_IMAGEBUTTON, left and right
	 * buttons.
	 */
	public void init(TitleType type) {
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.common_header, this);
		middleContainer = (LinearLayout) findViewById(R.id.header_layout_middleview_container);
		titleText = (TextView) findViewById(R.id.header_htv_subtitle);
		// Only the double type gets a left button. With any other type, leftButton is never
		// created here, so setTitleAndLeftImageButton must not be called.
		if (type == TitleType.TITLE_DOUBLE_IMAGEBUTTON) {
			LinearLayout left = (LinearLayout) findViewById(R.id.header_layout_leftview_container);
			leftButton = (ImageButton) inflater.inflate(R.layout.common_header_button, left, false);
			leftButton.setOnClickListener(new HeaderLeftClickListener(this));
			// Kept hidden but still in the layout, so it holds its space until
			// setTitleAndLeftImageButton shows it.
			leftButton.setVisibility(View.INVISIBLE);
			left.addView(leftButton);
		}
		// Both non-default types get the right button. That makes the right-button setters valid
		// after either of them and invalid after DEFAULT_TITLE.
		if (type != TitleType.DEFAULT_TITLE) {
			LinearLayout right = (LinearLayout) findViewById(R.id.header_layout_rightview_container);
			rightButton = (Button) inflater.inflate(R.layout.common_header_rightbutton, right, false);
			rightButton.setOnClickListener(new HeaderRightClickListener(this));
			rightButton.setVisibility(View.INVISIBLE);
			right.addView(rightButton);
		}
	}

	/**
	 * Requires init, since titleText is found there.
	 */
	public void setDefaultTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * backid is an image resource drawn inside the left ImageButton. Showing the button and
	 * storing the listener happen together.
	 */
	public void setTitleAndLeftImageButton(String title, int backid, OnBackClickListener listener) {
		setDefaultTitle(title);
		leftButton.setImageResource(backid);
		leftButton.setVisibility(View.VISIBLE);
		leftClickListener = listener;
	}

	/**
	 * Sets the background, visibility and listener through setTitleAndRightImageButton first, then
	 * puts text over that background.
	 */
	public void setTitleAndRightButton(String title, int backid, String text, OnButtonClickListener listener) {
		setTitleAndRightImageButton(title, backid, listener);
		rightButton.setText(text);
	}

	/**
	 * Here backid becomes the right button's background resource, not an image inside it.
	 */
	public void setTitleAndRightImageButton(String title, int backid, OnButtonClickListener listener) {
		setDefaultTitle(title);
		rightButton.setBackgroundResource(backid);
		rightButton.setVisibility(View.VISIBLE);
		rightClickListener = listener;
	}

	public void setRightBtnTextOfTopBar(String text) {
		rightButton.setText(text);
	}

	/** 标题位置放横幅广告 */
	public void setBaidubannerAdView(View adView) {
		// Removes whatever the middle container currently holds before adding the ad view.
		middleContainer.removeAllViews();
		middleContainer.addView(adView);
	}
}
