package com.dallevex.nimo.common.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseShapeView that cuts its children to a circle, as the avatars it holds are shown, and
 * draws a ring around them: the border color on the outside, borderWidthPx wide, and the second
 * border color in the gap between the ring and the picture, when a gap is set. A border color of
 * 0 (transparent) draws no ring.
 */
public class NiMoShapeView extends BaseShapeView {

    private static final int SHAPE_CIRCLE = 0;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shapeType = SHAPE_CIRCLE;
    private int borderWidthPx;
    private int borderGap;
    private int borderColor = Color.TRANSPARENT;
    private int secondBorderColor = Color.TRANSPARENT;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private int trapezoidLeft;
    private int trapezoidRight;

    public NiMoShapeView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        setShapePathManager(new ShapePathManager(this) {
            @Override
            public Path createPath(int width, int height) {
                Path shape = new Path();
                addShapePath(shape, shapeType, width, height);
                return shape;
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shapeType != SHAPE_CIRCLE || borderWidthPx <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (borderGap > 0 && secondBorderColor != Color.TRANSPARENT) {
            borderPaint.setColor(secondBorderColor);
            borderPaint.setStrokeWidth(borderGap);
            canvas.drawCircle(cx, cy, outer - borderWidthPx - borderGap / 2f, borderPaint);
        }
        if (borderColor != Color.TRANSPARENT) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidthPx);
            canvas.drawCircle(cx, cy, outer - borderWidthPx / 2f, borderPaint);
        }
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setSecondBorderColor(int color) {
        secondBorderColor = color;
        invalidate();
    }

    public void setBorderWidthPx(int width) {
        borderWidthPx = Math.max(width, 0);
        requestLayout();
        invalidate();
    }

    public int getBorderWidthPx() {
        return borderWidthPx;
    }

    public int getBorderGap() {
        return borderGap;
    }

    public int getRadius() {
        return radius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public int getTrapezoidLeft() {
        return trapezoidLeft;
    }

    public int getTrapezoidRight() {
        return trapezoidRight;
    }
}
