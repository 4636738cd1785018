/*
 * A GridView that always measures itself tall enough to show every row, so it can sit inside a
 * scrolling parent.
 */
package com.valrovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView，高度按全部内容计算。
 */

public class GridViewNoScrollBars extends GridView{

	public GridViewNoScrollBars(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewNoScrollBars(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewNoScrollBars(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		/** 
         * 重新计算高度  将高度调整到AT_MOST，让内容可见。
         */  
		 int expandSpec   = MeasureSpec.makeMeasureSpec(536870911  ,  
		         MeasureSpec.AT_MOST);
		 
		 // An AT_MOST height spec with a very large bound makes GridView measure every row, so its
		 // height covers all items instead of scrolling.
		 super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
