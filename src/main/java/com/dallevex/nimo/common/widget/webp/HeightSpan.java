/*
 * Draws a drawable inline in text at a fixed dp height, or at the font's line height when no
 * height is set. Width follows the aspect ratio, except in vertically centered mode, where the
 * drawable is drawn square. During layout, getSize runs first: it stores the computed pixel height
 * and sets the drawable bounds. draw then reuses those bounds and translates the canvas by the
 * left padding and a vertical offset. Centering and padding setters only change the width on the
 * next getSize.
 */
package com.dallevex.nimo.common.widget.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * Desc: <br/>
 * 自定义的ImageSpan 按设置的高度等比缩放,{@link ImageSpan} 不支持调节水平/垂直对齐方式
 */
public class HeightSpan extends AbsImageSpan {

    private Paint.FontMetricsInt fontMetrics;
    private int computedSize = 0;
    private boolean centerVertically = false;

    /**
     * Left and right paddings start at 4 and are added as raw pixels in getSize and draw, without
     * dp conversion.
     */
    private final int defaultPadding = 5;//居中时高度的缩减量 单位 : dp
    private int leftPadding = defaultPadding - 1;// 左右间距 为了添加点间隙
    private int rightPadding = defaultPadding - 1;
    private int height; // 自定义的高,单位 : dp

    public HeightSpan(Drawable d, int height) {
        super(d);
        this.height = height;
    }

    /**
     * computedSize stays 0 until getSize sees font metrics, and until then the drawable's existing
     * bounds are kept. Example: a 40x20 intrinsic drawable at computedSize 30 gets bounds 60x30,
     * or 30x30 when centered.
     */
    private Drawable prepareDrawable() {
        Drawable d = getDrawable();
        if (computedSize == 0)
            return d;

        int width;
        if (centerVertically) {
            width = computedSize;
        } else {// 按比例缩放
            width = (int) (computedSize * 1.0f * d.getIntrinsicWidth() / d.getIntrinsicHeight());
        }
        d.setBounds(new Rect(0, 0, width, computedSize));
        return d;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        Drawable d = prepareDrawable();
        canvas.save();
        float transY;
        x += leftPadding;
        fontMetrics = paint.getFontMetricsInt();
        if (centerVertically) {
            // Centers the drawable in the line box; for example, top 0, bottom 50 and bounds
            // height 30 give 10. A negative result falls back to placing its top at the baseline
            // ascent.
            transY = top + (bottom - top - d.getBounds().bottom) / 2;
            if (transY < 0)
                transY = y + fontMetrics.ascent;
        } else {
            // Centers on the midpoint of ascent and descent around baseline y; for example, y 40,
            // ascent -30 and descent 8 give 29, and a 30 px drawable then sits at 14.
            transY = (y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - d.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();

    }

    /**
     * 设置是否按照fm的高进行垂直方向居中,默认是false <br/>
     *
     * @param centerVertically 是否按照fm高度进行垂直方向居中
     */
    public void setCenterVertically(boolean centerVertically) {
        this.centerVertically = centerVertically;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            this.fontMetrics = fm;
            // The font line height is the default; a positive height overrides it, and in centered
            // mode it is reduced by 5 dp unless that leaves 0 or less.
            computedSize = fm.descent - fm.ascent;
            //若设置了高 按设置的高度计算
            if (height > 0) {
                int mHeight = height - defaultPadding;
                if (mHeight <= 0) {
                    mHeight = height;
                }
                // Example: height 20 converts 15 dp when centered and 20 dp otherwise.
                computedSize = DensityUtil.dip2px(NiMoAppApi.getApplication(),
                        centerVertically ? mHeight : height);
            }
        }
        // With fm null, the last computedSize is reused; the width reported is the scaled width
        // plus both paddings.
        Rect rect = prepareDrawable().getBounds();
        return leftPadding + rect.right + rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }


    public HeightSpan(Context context, Bitmap b, int height) {
        super(context, b);
        this.height = height;
    }

    /**
     * No view is tracked here, so attach and recycle do nothing; WebpSpan overrides both.
     */
    @Override
    public void attachView(TextView view) {
    }

    @Override
    public void recycle() {
    }
}
