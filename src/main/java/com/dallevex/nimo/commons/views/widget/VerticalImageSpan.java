package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 垂直居中
 */

public class VerticalImageSpan extends ImageSpan {

    /**
     * Only the Bitmap-and-boolean constructor sets this to false.
     */
    private boolean centerVertically = true;

    /**
     * Added before the image in draw, and added with endPadding to the width in getSize.
     */
    private int startPadding = 4;

    private int endPadding = 4;

    public VerticalImageSpan(Context context, Bitmap b, boolean centerVertically) {
        super(context, b);
        this.centerVertically = centerVertically;
    }

    public VerticalImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        return drawable;
    }

    /**
     * 文本 hello
     * 图片 Image
     * <p>
     * centerVertically == true , 充满容器的时候  文本会被图片挤压 如下图
     * Image
     * hello
     * <p>
     * centerVertically == false , 充满容器的时候  文本会被图片挤压 如下图
     * Image
     * hello
     * <p>
     * <p>
     * centerVertically == true , 文本行高满足图片的情况  如下图
     * <p>
     * Image hello
     * <p>
     * <p>
     * centerVertically == false , 文本行高满足图片的情况  如下图
     * <p>
     * Image
     * hello
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        if (centerVertically) {
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            x = x + startPadding;
            // The midpoint between the ascent and descent lines, minus half the image height. For
            // example, y 100, ascent -30, descent 8 and a 20 px image give 89 - 10 = 79, so the
            // image is drawn from 79 to 99.
            int transY = (y + y + metricsInt.descent + metricsInt.ascent) / 2 - b.getBounds().bottom / 2;// 计算y方向的位移
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            // Centres the image in the line box from top to bottom, ignoring the baseline.
            int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
            canvas.translate(x + startPadding, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns the ImageSpan's size.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // Center the drawable on the line, shifted up by a quarter of the font height.
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // For example, a 40 px image with a 20 px font gives ascent -25 and descent 15.
            fm.ascent = -drHeight / 2 - (fontHeight / 4);
            fm.descent = drHeight / 2 - (fontHeight / 4);

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        // rect.right is the width only when the bounds start at 0. The bounds must be set before
        // layout.
        return startPadding + rect.right + endPadding;
    }
}
