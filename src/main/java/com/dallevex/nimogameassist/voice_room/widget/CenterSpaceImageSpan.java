/*
 * Draws an image span centred vertically on the text line and pads it horizontally. getSize widens
 * the span by both paddings so layout leaves room, and draw shifts the image right by paddingStart
 * inside that room. The drawable is held through a weak reference and fetched again from
 * getDrawable when the reference has been cleared.
 */
package com.dallevex.nimogameassist.voice_room.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterSpaceImageSpan extends ImageSpan {
    private final int paddingStart;
    private final int paddingEnd;
    /**
     * Reassigned by getCachedDrawable whenever the referent has been collected.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CenterSpaceImageSpan(Drawable drawable) {
        this(drawable, 0, 0);
    }

    public CenterSpaceImageSpan(Drawable drawable, int paddingStart, int paddingEnd) {
        super(drawable);
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.mDrawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = this.getCachedDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        float startX = paddingStart + x;
        // Centres on the midpoint of ascent and descent around baseline y: with y=100, ascent=-30,
        // descent=8 the midpoint is (108+70)/2=89, and a drawable whose bounds bottom is 40 starts
        // at 89-20=69.
        int startY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;

        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(startX, startY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Font metrics are filled by the superclass; only the width is padded, e.g. a 40px image
        // with paddings 6 and 4 reports 50.
        return paddingStart + super.getSize(paint, text, start, end, fm) + paddingEnd;
    }

    /**
     * Falls back to getDrawable and caches the result in a new weak reference when the old one is
     * null or cleared.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = this.mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = this.getDrawable();
            this.mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
