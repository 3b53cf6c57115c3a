/*
 * Draws the spanned text over a filled rounded rectangle in the given background colour, with the
 * text in a fixed colour taken from resources. getSize reserves exactly the text width, so the
 * rectangle has no horizontal padding, and draw fills it from the line's top to its bottom. A
 * single Path is reused across draw calls and reset before each one.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.component.commons.views.R;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor = 0;
    private int textColor = 0;
    private Path path;
    /**
     * Eight values, giving an x and a y radius for each of the four corners, all set to the same
     * dimension.
     */
    private float[] cornerRadii;

    public RoundedBackgroundSpan(Context context, @ColorRes int backgroundColor) {
        super();
        this.backgroundColor = context.getResources().getColor(backgroundColor);
        this.textColor = context.getResources().getColor(R.color.color_ffffffff);
        float conner = context.getResources().getDimension(R.dimen.dp16);
        path = new Path();
        cornerRadii = new float[]{conner, conner, conner, conner, conner, conner, conner, conner,};
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The width stays unrounded here while getSize reports it rounded, so the drawn box can
        // differ from the reserved space by less than a pixel.
        float width = measureTextWidth(paint, text, start, end);
        RectF rect = new RectF(x, top, x + width, bottom);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        path.reset();
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The same paint draws both the fill and the text, so its colour has to be switched after
        // the fill.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is left untouched, so this span does not change the line's height.
        return Math.round(paint.measureText(text, start, end));
    }
}
