/*
 * An ImageSpan that centers its drawable vertically on the midpoint between the line's ascent and
 * descent, instead of resting it on the baseline.
 */
package com.dallevex.nimo.commons.views.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 竖直居中的ImageSpan
 */

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative. With y=100, ascent -30 and descent 8, the
        // midpoint is (8+200-30)/2 = 89. A drawable whose bounds end at 20 is shifted to 79, so it
        // spans 79..99 around 89.
        int fontMetricInt = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2; //取ascent和descent的中点
        canvas.save();
        canvas.translate(x, fontMetricInt);
        b.draw(canvas);
        canvas.restore();
    }
}
