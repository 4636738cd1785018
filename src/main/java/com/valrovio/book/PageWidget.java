/*
 * Shows one of two bitmaps that BookRead paints into, and the flag setters decide which one.
 * BookRead sets a direction flag to true while text loads and to false once the new page is ready;
 * each setter also posts a redraw.
 */
package com.valrovio.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 阅读页面：翻页前显示当前页，翻页完成后显示下一页。
 */
public class PageWidget extends View {

    private final Bitmap currentBitmap;
    private final Bitmap nextBitmap;
    private boolean forward; // 等待下一段缓存
    private boolean backward; // 等待上一段缓存
    /**
     * Set by either setter and never cleared, so before the first turn only currentBitmap is
     * shown.
     */
    private boolean turned; // 已翻页，显示nextBitmap

    public PageWidget(Context context, Bitmap currentBitmap, Bitmap nextBitmap) {
        super(context);
        this.currentBitmap = currentBitmap;
        this.nextBitmap = nextBitmap;
    }

    public void setforwardflag(boolean flag) {
        forward = flag;
        turned = true;
        postInvalidate();
    }

    public void setbackwardflag(boolean flag) {
        backward = flag;
        turned = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, while forward is true during a load, currentBitmap stays on screen; after
        // setforwardflag(false), nextBitmap is shown, as long as backward is also false.
        canvas.drawBitmap(turned && !forward && !backward ? nextBitmap : currentBitmap, 0, 0, null);
    }
}
