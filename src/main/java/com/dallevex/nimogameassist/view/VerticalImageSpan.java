/*
 * Sizes and draws an ImageSpan so that its drawable sits vertically centred on the line of text,
 * shifted by an extra offset.
 */
package com.dallevex.nimogameassist.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 处理文本ImageSpan大小不匹配文字大小的问题
 */
public class VerticalImageSpan extends ImageSpan {

    private int verticalOffset = 0;

    public VerticalImageSpan(Drawable drawable, int verticalOffset) {
        super(drawable);
        this.verticalOffset = verticalOffset;
    }

    /**
     * Makes the line's metrics match the drawable's middle and returns rect.right as the span
     * width. Example: font top -40 and bottom 10 give fontHeight 25, and a 40px drawable gives
     * drHeight 20. That makes top 8 and bottom 32, so ascent becomes -32 and descent becomes 8.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if(fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = (fmPaint.bottom - fmPaint.top) / 2;
            int drHeight = (rect.bottom - rect.top)/2;
            int top = drHeight - fontHeight/2;
            int bottom = drHeight + fontHeight/2;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Saving and restoring the canvas keeps the translation from shifting text that is drawn
        // after the span.
        canvas.save();
        int transY = 0;

        // Centres the drawable between top and bottom, then moves it up by half of verticalOffset.
        // Example: top 0, bottom 50, drawable bottom 40 and offset 4 give (50 - 40) / 2 + 0 - 2 =
        // 3.
        transY = (bottom - top - drawable.getBounds().bottom)/2 + top - verticalOffset/2;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
