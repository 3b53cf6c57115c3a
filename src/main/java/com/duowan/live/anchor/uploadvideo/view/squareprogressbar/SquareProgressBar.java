package com.duowan.live.anchor.uploadvideo.view.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress line drawn along the border of the view, clockwise from the top middle; the share of
 * the border it covers is the progress (0 to 100).
 */
public class SquareProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private boolean roundedCorners;
    private int cornerRadius;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    /** The line's colour, as "#RRGGBB" or "#AARRGGBB". */
    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** The line's width in dp. */
    public void setWidth(float width) {
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * width);
        invalidate();
    }

    public void setRoundedCorners(boolean roundedCorners, int radius) {
        this.roundedCorners = roundedCorners;
        this.cornerRadius = radius;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        RectF rect = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = roundedCorners ? cornerRadius : 0;
        Path border = new Path();
        border.moveTo(rect.centerX(), rect.top);
        border.lineTo(rect.right - radius, rect.top);
        border.arcTo(new RectF(rect.right - 2 * radius, rect.top, rect.right, rect.top + 2 * radius), -90, 90);
        border.lineTo(rect.right, rect.bottom - radius);
        border.arcTo(new RectF(rect.right - 2 * radius, rect.bottom - 2 * radius, rect.right, rect.bottom), 0, 90);
        border.lineTo(rect.left + radius, rect.bottom);
        border.arcTo(new RectF(rect.left, rect.bottom - 2 * radius, rect.left + 2 * radius, rect.bottom), 90, 90);
        border.lineTo(rect.left, rect.top + radius);
        border.arcTo(new RectF(rect.left, rect.top, rect.left + 2 * radius, rect.top + 2 * radius), 180, 90);
        border.lineTo(rect.centerX(), rect.top);
        PathMeasure measure = new PathMeasure(border, false);
        Path done = new Path();
        measure.getSegment(0, (float) (measure.getLength() * progress / 100), done, true);
        canvas.drawPath(done, paint);
    }
}
