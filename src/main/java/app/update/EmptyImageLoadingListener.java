package app.update;

import android.graphics.Bitmap;
import android.view.View;

import app.loader.listener.ImageLoadingListener;
import app.loader.model.FailReason;

/**
 * {@link ImageLoadingListener} 用户`listeners' 方法空实现.
 *
 */
public class EmptyImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadStart(String paramString, View paramView) {

	}

	@Override
	public void onLoadDone(String paramString, View paramView, Bitmap paramBitmap) {

	}

	@Override
	public void onLoadFail(String paramString, View paramView, FailReason paramFailReason) {

	}

	@Override
	public void onLoadCancel(String paramString, View paramView) {

	}

}
