/*
 * Image view that scales its image about its own centre through the image matrix. The scaling
 * steps are driven by the handler created per view, which receives this view. The fields hold what
 * that handler works with: whether an animation is running, the scale it aims for, and who to tell
 * when it ends.
 */
package com.valrovio.view;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片：MetroImageAnimHandler 的0号消息分步缩放到 targetScale，6号消息分步还原；本类自身不处理触摸
 */
public class MetroImageView extends ImageView {

	public interface OnAnimEndListener {
		void onAnimEnd(MetroImageView view);
	}

	boolean animationIdle = true;
	/**
	 * Default target of 0.95, meaning the image shrinks to 95 percent.
	 */
	float targetScale = 0.95f;
	OnAnimEndListener animEndListener;
	Handler animHandler = new MetroImageAnimHandler(this);

	public MetroImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * postScale multiplies onto the matrix that is passed in, so repeated calls compound. For
	 * example, two calls with 0.95 give about 0.9025. The pivot is the view's centre: (100, 50)
	 * for a 200 by 100 view.
	 */
	void applyScale(Matrix matrix, float scale) {
		matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(matrix);
	}
}
