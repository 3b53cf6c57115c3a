/*
 * An image span that centres its drawable vertically within the line's top-to-bottom range and
 * widens the line's font metrics to fit the image. The width it reports is the drawable's right
 * bound plus extraWidth.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

public class ShowImageSpan extends ImageSpan {

    private int extraWidth; //在图片上增加的宽度
    private ImageSpanLineHeight lineHeight;

    public ShowImageSpan(Drawable b) {
        super(b);
    }

    public ShowImageSpan(Drawable d, ImageSpanLineHeight lineHeight, int extraWidth) {
        this(d);
        this.lineHeight = lineHeight;
        this.extraWidth = extraWidth;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Centring assumes the bounds start at 0. For example, a line from 0 to 60 with bounds
        // bottom 40 gives transY 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        Log.e("textImageSpan", "showImagespane transY = " + transY);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontH = fmPaint.bottom - fmPaint.top;
            int imageH = bounds.bottom - bounds.top;
            // Worked case: a 40 px image and 32 px font give ascent -(20+8) = -28 and descent 20-8
            // = 12. That is a 40 px line with the image centre 8 px above the baseline.
            int distance = imageH / 2 - fontH / 4;
            fm.top = fm.ascent = -(imageH / 2 + fontH / 4);
            fm.bottom = distance;
            fm.descent = distance;
        }
        // Uses bounds.right rather than the width, so a nonzero left bound counts toward the size.
        return bounds.right + extraWidth;
    }
}
