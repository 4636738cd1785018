/*
 * A view that shows a list of text pages, each wrapped to the view width and shown linesPerPage
 * lines at a time. A Handler posts MarqueeTickTask so each view of text stays for its page's
 * duration. When more text follows, the lines slide up one view height over 20 frames, revealing
 * the next lines of the same page or the next page. After the last page it returns to the first
 * and reports the cycle count. Ticks run only while the view is attached.
 */
package app.adview;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 跑马灯滚动条
 * 
 */
public class MarqueeView extends View {

	public static interface PageChangeListener {

		/**
		 * 跑马灯轮播一轮结束
		 */
		void onPageChanged(int cycleCount);
	}

	/**
	 * One block of text. lines holds its wrapped lines and startLine is the first line currently
	 * shown.
	 */
	private class TextPage {

		public long durationMs; // 显示时间,毫秒
		public float textSize;
		public String text; // 广告文本
		public ArrayList lines;
		public int startLine;

		public TextPage(String text, int textSize, int durationMs) {
			this.lines = new ArrayList();
			this.startLine = 0;
			// textSize is stored in pixels, converted from the sp value given.
			this.textSize = ViewUtils.spToPx(textSize, getContext());
			this.durationMs = durationMs;
			this.text = text;
		}

		public void clearLines() {
			this.lines.clear();
			this.startLine = 0;
		}

		/**
		 * Appends to lines, so callers clear first, as onSizeChanged does. A line breaks at \r, at
		 * \n (a \r\n pair counts once), and before any character that would carry the width past w
		 * + 2.
		 */
		public void wrapText(float w, Paint paint) {
			paint.setTextSize(this.textSize);
			float x = 0.0f;
			int start = 0;
			boolean cr = false;
			for (int pos = 0; pos < this.text.length(); ++pos) {
				String ch = this.text.substring(pos, pos + 1);
				if (ch.equals("\r")) {
					cr = true;
					this.lines.add(this.text.substring(start, pos));
					start = pos + 1;
					x = 0.0f;
				} else if (ch.equals("\n")) {
					// A \n directly after \r was already ended by the \r, so it only moves start.
					if (!cr) {
						this.lines.add(this.text.substring(start, pos));
					}
					cr = false;
					start = pos + 1;
					x = 0.0f;
				} else {
					cr = false;
					float size = paint.measureText(ch);
					// Example with w = 100: at x = 95 a 6-px character fits (101 < 102). At x = 97
					// it gives 103, so a new line begins with that character.
					if (x + size < 2.0f + w) {
						x += size;
					} else if (pos >= start) {
						this.lines.add(this.text.substring(start, pos));
						start = pos;
						x = size;
					}
				}
			}

			// Adds the trailing text, so text ending in a break adds no empty line.
			if (start < this.text.length()) {
				this.lines.add(this.text.substring(start, this.text.length()));
			}
		}

		public void drawCurrent(Canvas canvas, Paint paint, float ty) {
			drawLines(this.startLine, canvas, paint, ty);
		}

		public boolean drawPage(Canvas canvas, Paint paint, float ty,
				boolean hasSecondPage) {
			boolean drawn = false;
			if (hasSecondPage || canAdvance()) {
				drawn = drawLines(this.startLine + linesPerPage, canvas, paint,
						ty);
			} else if (this.lines.size() > 1) {
				drawn = drawLines(0, canvas, paint, ty);
			}
			return drawn;
		}

		/**
		 * Draws up to linesPerPage lines from start, spaced evenly over the view height and offset
		 * by ty. Example: height 60 with two 20-px lines gives space (60 - 40) / 3 ≈ 6.67, with
		 * baselines at ty + 26.67 and ty + 53.33 minus the descent.
		 */
		public boolean drawLines(int start, Canvas canvas, Paint paint, float ty) {
			if (this.lines.size() <= 0 || start >= this.lines.size()) {
				return false;
			}

			paint.setTextSize(this.textSize);
			paint.setAntiAlias(true);
			int numLines = Math.min(this.lines.size(), start + linesPerPage)
					- start;
			Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
			float lineHeight = metrics.descent - metrics.ascent;
			float space = (MarqueeView.this
					.getHeight() - (numLines * lineHeight))
					/ (numLines + 1);
			for (int i = 0; i < numLines; ++i) {
				String fragment = (String) this.lines.get(i + start);
				canvas.drawText(fragment, 0.0f, ty
						+ ((space + lineHeight) * (i + 1)) - metrics.descent,
						paint);
			}
			return true;
		}

		public boolean hasOverflow() {
			return this.lines.size() > linesPerPage;
		}

		public boolean canAdvance() {
			return this.startLine + linesPerPage < this.lines.size();
		}

		public boolean advance() {
			if (this.canAdvance()) {
				this.startLine += linesPerPage;
				MarqueeView.this.invalidate();
				return true;
			}
			return false;
		}

		public void resetStart() {
			this.startLine = 0;
		}
	}

	private final long scrollDelay = 10L;
	private final int scrollSteps = 20;
	private ArrayList pages;
	private int currentPage;
	/**
	 * Frames of the current scroll done, 0 when idle. onDraw shifts the text up by scrollTicks /
	 * scrollSteps of the height.
	 */
	private int scrollTicks;
	/**
	 * Read by TextPage for both paging and drawing, default 2.
	 */
	public int linesPerPage;
	/**
	 * Width the pages were last wrapped at. onSizeChanged rewraps only when it changes.
	 */
	private float lastWidth;
	private Handler handler;
	private Runnable tickTask;
	boolean attached;
	private TextPaint paint; // 绘制文本的paint
	private int cycleCount;
	public PageChangeListener listener;

	public MarqueeView(Context ctx) {
		super(ctx);
		this.pages = new ArrayList(2);
		this.currentPage = 0;
		this.linesPerPage = 2;
		this.lastWidth = 0.0f;
		this.attached = false;
		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.cycleCount = 0;
		init();
	}

	private void init() {
		setBackgroundColor(Color.TRANSPARENT);
	}

	private void createTicker() {
		// Created on first scheduleTick, so ticks run on the looper of the thread that made that
		// call.
		this.handler = new Handler();
		this.tickTask = new MarqueeTickTask(this);
	}

	private void scheduleTick() {
		if (this.handler == null) {
			this.createTicker();
		}
		// Waits the current page's duration before the next tick. It reads pages.get(currentPage),
		// so pages must not be empty.
		this.handler.postDelayed(this.tickTask,
				((TextPage) this.pages.get(this.currentPage)).durationMs);
	}

	private void advancePage() {
		// Order of moves: next lines on the same page, then the next page, then back to the first
		// page with the cycle reported.
		if (!this.tryScrollWithinPage()) {
			if (!this.tryNextPage()) {
				++this.cycleCount;
				this.resetPages();
				this.scheduleTick();
				if (this.listener != null) {
					this.listener.onPageChanged(this.cycleCount);
				}
			}
		}
	}

	private boolean isScrolling() {
		return this.scrollTicks > 0;
	}

	private boolean hasMultiplePages() {
		return this.pages.size() > 1
				|| (this.pages.size() > 0 && ((TextPage) this.pages.get(0))
						.hasOverflow());
	}

	final void tick() {
		if (!this.hasMultiplePages()) {
			// With one page and no overflow there is nothing to scroll, so it moves on at once,
			// which simply restarts the cycle.
			this.advancePage();
		} else {
			++this.scrollTicks;
			// 20 ticks of 10 ms each, about 200 ms of scrolling, matching scrollSteps so onDraw
			// has moved by a full height before the page advances.
			if (this.scrollTicks >= this.scrollSteps) {
				this.scrollTicks = 0;
				this.advancePage();
			} else {
				this.invalidate();
				this.handler.postDelayed(this.tickTask, this.scrollDelay);
			}
		}
	}

	private void setPage(int page) {
		int size = this.pages.size();
		if (size > 0) {
			// Clamps the index into 0..size-1.
			this.currentPage = Math.min(Math.max(0, page), size - 1);
			this.scheduleTick();
			this.invalidate();
		}
	}

	private boolean tryScrollWithinPage() {
		if (this.currentPage < this.pages.size()
				&& ((TextPage) this.pages.get(this.currentPage)).advance()) {
			this.scheduleTick();
			return true;
		}
		return false;
	}

	private boolean tryNextPage() {
		if (this.currentPage + 1 < this.pages.size()) {
			this.setPage(this.currentPage + 1);
			return true;
		}
		return false;
	}

	private void resetPages() {
		this.currentPage = 0;
		Iterator iter = this.pages.iterator();
		while (iter.hasNext()) {
			TextPage next = (TextPage) iter.next();
			next.resetStart();
		}
		this.invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!this.attached) {
			this.attached = true;
			// Re-attaching mid-scroll resumes the scroll instead of waiting a full duration.
			// Without text there is nothing to tick yet; addText starts it.
			if (this.isScrolling()) {
				this.tick();
			} else if (!this.pages.isEmpty()) {
				this.scheduleTick();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.attached) {
			this.attached = false;
			if ((this.handler != null) && (this.tickTask != null)) {
				this.handler.removeCallbacks(this.tickTask);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer arithmetic. Example: height 40 at scrollTicks 5 gives ty = -5 * 40 / 20 = -10,
		// so the current lines rise 10 px and the following text is drawn from 30.
		float ty = -this.scrollTicks * this.getHeight() / this.scrollSteps;
		boolean drawNextPage = this.scrollTicks > 0;
		boolean hasSecondPage = this.pages.size() > 1;
		if (this.currentPage < this.pages.size()) {
			TextPage page = (TextPage) this.pages.get(this.currentPage);
			page.drawCurrent(canvas, this.paint, ty);
			if (drawNextPage) {
				// drawNextPage stays true only if the current page had nothing to draw after its
				// shown lines.
				drawNextPage = !page.drawPage(canvas, this.paint, ty
						+ this.getHeight(), hasSecondPage);
			}
		}

		if (drawNextPage && hasSecondPage) {
			// Modulo wraps from the last page to the first during the final scroll of a cycle.
			int nextPage = (this.currentPage + 1) % this.pages.size();
			((TextPage) this.pages.get(nextPage)).drawLines(0, canvas,
					this.paint, ty + this.getHeight());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Lines are rebuilt only when the width changes. A height change only alters line spacing
		// at draw time.
		if (w != this.lastWidth) {
			this.lastWidth = w;
			Iterator iter = this.pages.iterator();
			while (iter.hasNext()) {
				TextPage next = (TextPage) iter.next();
				next.clearLines();
				next.wrapText(this.lastWidth, this.paint);
			}
		}
	}

	/**
	 * 将一段文字加入滚动页面
	 * 
	 * @param text
	 *            要滚动的文字
	 * @param textSize
	 *            文字大小,单位sp
	 * @param duration
	 *            显示时间,毫秒
	 * @return 文字为空时返回-1,否则返回0
	 */
	public int addText(String text, int textSize, int duration) {
		if (text == null) {
			return -1;
		}
		// Non-positive size and duration fall back to 10 sp and 5000 ms.
		if (textSize <= 0)
			textSize = 10;
		if (duration <= 0)
			duration = 5000;

		this.pages.add(new TextPage(text, textSize, duration));
		// Only the first page added while attached starts ticking. Later pages join the running
		// cycle.
		if (this.attached && this.pages.size() == 1) {
			this.scheduleTick();
		}
		return 0;
	}

	/**
	 * 清零轮播次数并回到第一页
	 * 
	 */
	public void restart() {
		// Leaves scrollTicks and any pending tick as they are.
		this.cycleCount = 0;
		this.resetPages();
	}

	public void setTextColor(int color) {
		this.paint.setColor(color);
	}
}
