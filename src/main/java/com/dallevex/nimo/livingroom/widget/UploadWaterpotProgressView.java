/*
 * Draws a filled bar that grows from the bottom, covering progress/maxProgress of the view's
 * height in a fixed fill color. onMeasure records the resolved size in width and height, which
 * onDraw uses to place the bar. setProgress stores the value and requests a redraw; the other
 * setters wait for the next draw.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class UploadWaterpotProgressView extends View {
    private Paint strokePaint;
    private Paint progressPaint;
    private Paint textPaint;

    private RectF outerRect;
    private RectF progressRect;
    /**
     * Pixel size used by onDraw. onMeasure sets it on every measure pass, so values from setWidth
     * or setHeight last only until the next measure.
     */
    private int width;
    private int height;

    /**
     * 当前进度，0~maxProgress
     */
    private int progress = 40;
    /**
     * 最大值
     */
    private int maxProgress = 100;

    public UploadWaterpotProgressView(Context context) {
        super(context);
        initPaints();
    }

    public UploadWaterpotProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stored without clamping and followed by a redraw; the field comment gives the intended 0 to
     * maxProgress range.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Takes effect on the next redraw, since it does not invalidate. It must be non-zero, because
     * onDraw divides by it.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20);
        strokePaint.setAntiAlias(true);



        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFC000"));
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(50);

        outerRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        outerRect.left = width / 2 - 200;
        outerRect.right = width / 2 + 200;
        outerRect.top = height / 2 - 200;
        outerRect.bottom = height / 2 + 200;

        // 画当前进度
        progressRect.left = 0;
        progressRect.right = width;
        // Multiplying before dividing keeps integer precision: height 400, progress 40 and max 100
        // give 16000/100 = 160, so the top is 240 and the lowest 160 px are filled.
        progressRect.top = height- progress*height/maxProgress;
        progressRect.bottom = height;
        canvas.drawRect(progressRect, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize takes the spec size for AT_MOST and EXACTLY and the suggested minimum for
        // UNSPECIFIED. The result is stored for onDraw and then set as the measured size.
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
