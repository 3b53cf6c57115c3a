package com.dallevex.live.common.ui.cornerLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Rounds the corners of a rectangle drawn on a canvas: drawMask erases what lies outside the
 * rounded rectangle (mask size less the padding) and draws a border along it. Unlike
 * CornerLayoutHelper it belongs to no view, so a view can round a part of what it draws.
 */
public class CornerMask {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path outline = new Path();
    private final Path mask = new Path();

    private float radius;
    private float strokeWidth;
    private int strokeColor;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int maskWidth;
    private int maskHeight;

    public CornerMask(Context context) {
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** The size of the area the mask covers, from the canvas origin. */
    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
    }

    public void drawMask(Canvas canvas) {
        bounds.set(paddingLeft, paddingTop, maskWidth - paddingRight, maskHeight - paddingBottom);
        if (bounds.isEmpty()) {
            return;
        }
        outline.reset();
        outline.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        mask.reset();
        mask.addRect(bounds, Path.Direction.CW);
        mask.op(outline, Path.Op.DIFFERENCE);
        canvas.drawPath(mask, fillPaint);
        // A width of 0 or a transparent color draws no border.
        if (strokeWidth > 0 && strokeColor != 0) {
            canvas.drawPath(outline, strokePaint);
        }
    }
}
