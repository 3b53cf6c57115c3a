package com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Dims what lies outside a zoom view's crop frame with one colour, so the part that will be kept
 * stands out.
 */
public class ColorMask {

    private final Paint paint = new Paint();

    public ColorMask(int color) {
        paint.setColor(color);
    }

    public static ColorMask createDefaultMask() {
        return new ColorMask(0x99000000);
    }

    public void draw(Canvas canvas, RectF clip) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, clip.top, paint);
        canvas.drawRect(0, clip.bottom, width, height, paint);
        canvas.drawRect(0, clip.top, clip.left, clip.bottom, paint);
        canvas.drawRect(clip.right, clip.top, width, clip.bottom, paint);
    }
}
