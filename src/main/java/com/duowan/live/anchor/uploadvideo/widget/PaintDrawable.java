/*
 * An abstract drawable base that owns one anti-aliased fill Paint, grey by default, for subclasses
 * to draw with. Color, alpha and color filter calls all write into that shared paint.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {

    protected Paint paint;

    protected PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }

}
