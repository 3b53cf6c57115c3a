/*
 * Image span that scales its drawable to a fixed 16dp height, keeping the aspect ratio, and draws
 * it from the text's ascent line.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.core.App;

public class HeightSpan extends AbsImageSpan {
    private Paint.FontMetricsInt fontMetrics;
    private int height = 0;

    public HeightSpan(Drawable b) {
        super(b);
    }

    /**
     * The advance is the drawable's scaled width. When metrics are given, a positive text height
     * becomes 16dp in pixels: at 48px, a 60x30 image gets bounds 96x48 and the method returns 96.
     */
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        if(fm!=null) {
            fontMetrics = fm;
            height = fontMetrics.descent - fontMetrics.ascent;
            if (height > 0) {
                height = DensityUtil.dpToPx(App.getContext(), 16.0F);
            }
        }
        Drawable d = prepareDrawable();
        return d.getBounds().right;
    }


    /** Scales the drawable's bounds to the span height, keeping its aspect ratio. */
    private Drawable prepareDrawable() {
        Drawable d = getDrawable();
        // Until getSize has computed a height, the drawable's existing bounds are used as they
        // are.
        if (height == 0) {
            return d;
        }
        d.setBounds(new Rect(0, 0, (int) (1.0f * height * d.getIntrinsicWidth() / d.getIntrinsicHeight()), height));
        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = prepareDrawable();
        canvas.save();
        fontMetrics = paint.getFontMetricsInt();
        // The origin moves up from the baseline by the ascent, so the image's top lines up with
        // the top of the text.
        canvas.translate(x, y + fontMetrics.ascent);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public void attachView(TextView view) {

    }

    @Override
    public void release() {

    }

}
