package app.update;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * {@link ImageLoadingListener} 用户`listeners' 方法空实现.
 *
 */
public class EmptyImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadingStarted(String paramString, View paramView) {

	}

	@Override
	public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {

	}

	@Override
	public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {

	}

	@Override
	public void onLoadingCancelled(String paramString, View paramView) {

	}

}
