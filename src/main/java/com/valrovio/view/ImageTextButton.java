/*
 * Button that paints an icon bitmap at its right edge, using a yellow list-entry icon by default;
 * setIcon swaps the icon and triggers a redraw.
 */
package com.valrovio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.valrovio.yuanjing.R;

public class ImageTextButton extends Button {
 
    private Bitmap icon;
    private int iconResId = 0;
    public ImageTextButton(Context mContext){
        this(mContext, null);
    }
     
    public ImageTextButton(Context mContext, AttributeSet attrs) {
    	super(mContext, attrs);
        setClickable(true); 
        iconResId = R.drawable.list_item_enter_icon_yellow;
        icon=BitmapFactory.decodeResource(getResources(),iconResId);
    }
    
    public void setIcon(int resId) {
    	icon = BitmapFactory.decodeResource(getResources(), resId);
    	this.invalidate();
    }
 
    @Override
    protected void onDraw(Canvas canvas) {  
        // The icon is drawn before the canvas shift: width 300, height 100 and a 40 by 40 icon
        // give x 260 and y 28. The text is then moved down by half the height minus the text size.
        int xPos=getMeasuredWidth() - icon.getWidth();      //右对齐
        int yPos=(getMeasuredHeight()-icon.getHeight())/2 - 2;
        canvas.drawBitmap(icon, xPos, yPos, null);
        canvas.translate(0, getMeasuredHeight()/2-(int)getTextSize());
        super.onDraw(canvas);
    }  

}
