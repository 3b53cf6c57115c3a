/*
 * Draws a fill level: a rectangle in the progress colour that rises from the bottom edge, in
 * proportion to mProgress over mMaxProgress, across the full measured width. onMeasure stores the
 * size that onDraw uses. setProgress redraws at once, while the other setters only store their
 * values for the next draw. The view starts at 40 of 100.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class UploadWaterpotProgressView extends View {

    private RectF mBorderRect;
    private RectF mProgressRect;

    private Paint mStrokePaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;

    private int mProgress = 40;

    private int mMaxProgress = 100;

    private int mWidth;

    private int mHeight;

    public UploadWaterpotProgressView(Context context) {
        super(context);
        initPaints();
    }

    public UploadWaterpotProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(20);
        mStrokePaint.setAntiAlias(true);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.parseColor("#FFC000"));
        mProgressPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(50);

        mBorderRect = new RectF();
        mProgressRect = new RectF();
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mBorderRect.left = mWidth / 2 - 200;
        mBorderRect.right = mWidth / 2 + 200;
        mBorderRect.top = mHeight / 2 - 200;
        mBorderRect.bottom = mHeight / 2 + 200;

        mProgressRect.left = 0;
        mProgressRect.right = mWidth;
        // Integer arithmetic, multiplying before dividing so small ratios are not truncated to
        // zero. Example: height 300, progress 40, max 100 gives 300*40/100 = 120, so top is 180
        // and the bottom 120 pixels are filled. mMaxProgress must not be zero, or this throws
        // ArithmeticException.
        mProgressRect.top = mHeight - mHeight * mProgress / mMaxProgress;
        mProgressRect.bottom = mHeight;
        canvas.drawRect(mProgressRect,mProgressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize takes the parent's size for EXACTLY and AT_MOST specs and the suggested
        // minimum otherwise, so the view fills the space it is offered. Any earlier setWidth or
        // setHeight value is overwritten here.
        mWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        mHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(mWidth,mHeight);
    }

    /**
     * Overwritten by the next onMeasure, and requests no redraw.
     */
    public void setHeight(int height) {
        this.mHeight = height;
    }

    /**
     * Takes effect only on the next draw, since no invalidate is requested. It must stay non-zero
     * because onDraw divides by it.
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * Like setHeight, this value lasts only until the next onMeasure.
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }
}
