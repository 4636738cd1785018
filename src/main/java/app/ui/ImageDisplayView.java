/*
 * Decodes an image stream into a Movie, sizes the view to the image, and draws the current frame
 * centred and scaled by the chosen mode. For an animated image, each draw picks the frame from the
 * time elapsed since the first draw and posts a message to RedrawHandler 100 ms later, so frames
 * keep advancing. An image with zero duration is drawn only when the view is invalidated.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageUtils;

import java.io.InputStream;

/**
 * Shows a GIF (or any still image) read from a stream, animated through RedrawHandler.
 */
public class ImageDisplayView extends View {

	public enum ScaleMode {
		COVER, FIT
	}

	private final RedrawHandler redrawHandler = new RedrawHandler(this);
	private ScaleMode scaleMode = ScaleMode.FIT;
	private Movie movie;
	/**
	 * 0 means the animation has not started; the first onDraw sets it to the current uptime.
	 */
	private long startTime;

	public ImageDisplayView(Context context) {
		super(context);
	}

	public void setScaleMode(ScaleMode mode) {
		scaleMode = mode;
		invalidate();
	}

	/**
	 * CENTER_CROP fills the view; the other types fit the image inside it.
	 */
	public void setScaleType(ImageView.ScaleType scaleType) {
		setScaleMode(scaleType == ImageView.ScaleType.CENTER_CROP ? ScaleMode.COVER : ScaleMode.FIT);
	}

	/**
	 * Decodes the image and closes the stream.
	 */
	public void setStream(InputStream in) {
		movie = Movie.decodeStream(in);
		ImageUtils.close(in);
		// Resetting the start time makes a newly set image play from its first frame on the next
		// draw.
		startTime = 0;
		// requestLayout is needed because the measured size follows the new image's dimensions.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		if (movie == null) {
			// With no decoded image, the standard measuring rules apply.
			super.onMeasure(widthSpec, heightSpec);
		} else {
			// resolveSize lets the parent's limit win. For an image 200 wide, an AT_MOST 150 spec
			// gives 150 and an UNSPECIFIED spec gives 200.
			setMeasuredDimension(resolveSize(movie.width(), widthSpec), resolveSize(movie.height(), heightSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		int duration = movie.duration();
		// Elapsed time wraps around the duration: with a duration of 1000 ms, 2350 ms after the
		// start shows the frame at 350. A duration of 0 always shows time 0.
		movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
		float sx = (float) getWidth() / movie.width();
		float sy = (float) getHeight() / movie.height();
		// For a 300x300 view and a 200x100 image, sx is 1.5 and sy is 3. FIT uses 1.5, giving a
		// 300x150 image offset 75 down. COVER uses 3, giving a 600x300 image offset 150 left, with
		// the sides cut off.
		float scale = scaleMode == ScaleMode.COVER ? Math.max(sx, sy) : Math.min(sx, sy);
		// save and restore keep the translation and scale from affecting later drawing on the same
		// canvas.
		canvas.save();
		canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
		canvas.scale(scale, scale);
		movie.draw(canvas, 0, 0);
		canvas.restore();
		if (duration > 0) {
			// A redraw is queued only for animated images, and only when a draw actually happens.
			redrawHandler.sendEmptyMessageDelayed(0, 100);
		}
	}
}
