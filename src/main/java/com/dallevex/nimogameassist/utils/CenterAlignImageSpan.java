/*
 * Draws an ImageSpan image vertically centred on the text line instead of on the baseline.
 */
package com.dallevex.nimogameassist.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片垂直居中
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * 构造方法
     *
     * @param b The bitmap to be drawn for the image
     */
    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    /**
     * 让图片文字居中
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres on the middle of ascent and descent: y=100, ascent -30, descent 8 gives
        // (108+70)/2=89, and a drawable 40 tall moves up by 20 to 69.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save/restore keeps the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
