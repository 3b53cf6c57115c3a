/*
 * An image span that draws its drawable at a fixed line height while keeping its aspect ratio.
 * getSize records the height from the font metrics and reports the scaled width. draw then places
 * the drawable so its top meets the font's ascent line.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

public class HeightSpan extends AbsImageSpan {
    private int height = 0;
    private Paint.FontMetricsInt fontMetrics;


    public HeightSpan(@NonNull Drawable b) {
        super(b);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            fontMetrics = fm;
            height = fm.descent - fm.ascent;
            if (height > 0) {
                height = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
            }
        }
        return getScaledDrawable().getBounds().right;
    }

    /**
     * 获得缩放展示当前动画的高度的缩放Drawable
     *
     * @return 缩放Drawable
     */
    private Drawable getScaledDrawable() {
        Drawable drawable = getDrawable();
        // Before getSize has seen font metrics, the drawable is returned with whatever bounds it
        // already has.
        if (height == 0) {
            return drawable;
        }
        drawable.setBounds(new Rect(0, 0, (int) (height * 1F * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()), height));
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getScaledDrawable();
        canvas.save();
        fontMetrics = paint.getFontMetricsInt();
        // Translating to the baseline plus the ascent, which is negative, puts the drawable's top
        // at the top of the text.
        canvas.translate(x, y + fontMetrics.ascent);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * A static image needs no host, so attaching and detaching do nothing.
     */
    @Override
    public void attachTo(TextView textView) {

    }

    @Override
    public void detach() {

    }
}
