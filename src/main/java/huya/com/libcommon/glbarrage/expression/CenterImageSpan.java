/*
 * Reserves line height for an image taller than the text and draws that image vertically centred
 * in the line. getSize reads the bounds of a weakly cached drawable and rewrites the font metrics.
 * It stores the descent and surplus height in fields that later calls reuse when the image is
 * shorter than the font. draw then centres the image between the line's top and bottom.
 */
package huya.com.libcommon.glbarrage.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    /**
     * Weak reference, so the drawable can be collected; getCachedDrawable fetches it again when
     * that happens.
     */
    private WeakReference<Drawable> mDrawableRef;
    /**
     * Descent and surplus height from the last getSize call whose image was at least as tall as
     * the font; later shorter cases reuse them unchanged.
     */
    private int initialDescent = 0;
    private int extraSpace = 0;

    public CenterImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenterImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenterImageSpan(Drawable b) {
        // The alignment given here is not read by draw or getSize, which always centre.
        this(b, ImageSpan.ALIGN_BOTTOM);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text,
            int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 获得需要绘制的图片资源
        Drawable drawable = getDrawable();
        // Moves to the span's x position and centres the image vertically between top and bottom.
        canvas.save();
        // Example: top 0, bottom 60, image bottom 40 gives a shift of (60 - 40) / 2 = 10 below the
        // top.
        int transY = top + ((bottom - top) - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // Example: image 40 tall, ascent -30, descent 8 gives a font height of 38 and
            // extraSpace 2, so descent becomes 9 and ascent -31, spanning exactly 40.
            if (rect.bottom - (fm.descent - fm.ascent) >= 0) {
                // 图片高度不小于字体高度时才重新计算，否则沿用上次的结果
                initialDescent = fm.descent;
                extraSpace = rect.bottom - (fm.descent - fm.ascent);
            }
            fm.descent = initialDescent + (extraSpace / 2);
            fm.bottom = fm.descent;
            fm.ascent = -rect.bottom + fm.descent;
            fm.top = fm.ascent;
        }
        // Width comes from rect.right, so the bounds are expected to start at x = 0.
        return rect.right;
    }

    /**
     * 通过弱引用缓存 Drawable
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }
        return d;
    }
}
