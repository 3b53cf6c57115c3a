package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * One region of a photo's movement (start or end) over the preview. The view itself is the
 * region: dragging it moves it, dragging its lower right corner resizes it at the video's ratio,
 * always inside the preview's size. Each change is reported in preview pixels.
 */
public class PhotoDrawRect extends View {

    public interface OnDrawRectListener {
        void onDrawRect(RectF rect);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawRectListener listener;
    private String label;
    private float makeRatio = 1f;
    private int limitWidth;
    private int limitHeight;
    private boolean enable = true;
    private boolean resizing;
    private float lastX;
    private float lastY;

    public PhotoDrawRect(Context context) {
        this(context, null);
    }

    public PhotoDrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(36f);
    }

    public void setOnDrawRectListener(OnDrawRectListener listener) {
        this.listener = listener;
    }

    /** The label drawn in the region; the second value (2001 from the caller) is not drawn. */
    public void setLabel(String label, int labelType) {
        this.label = label;
        invalidate();
    }

    /** Width over height of the video, kept when the region is resized. */
    public void setCurMakeRatio(float ratio) {
        if (ratio > 0) {
            makeRatio = ratio;
        }
    }

    public void setLimitSize(int width, int height) {
        limitWidth = width;
        limitHeight = height;
    }

    /** Only the enabled region answers touches and draws its frame highlighted. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        framePaint.setColor(enable ? Color.YELLOW : Color.WHITE);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || !(getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return false;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = event.getX() > getWidth() * 0.75f && event.getY() > getHeight() * 0.75f;
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (resizing) {
                    int width = (int) Math.max(48, Math.min(params.width + dx, limitWidth - params.leftMargin));
                    int height = (int) (width / makeRatio);
                    if (params.topMargin + height > limitHeight) {
                        height = limitHeight - params.topMargin;
                        width = (int) (height * makeRatio);
                    }
                    params.width = width;
                    params.height = height;
                } else {
                    params.leftMargin = (int) Math.max(0, Math.min(params.leftMargin + dx, limitWidth - params.width));
                    params.topMargin = (int) Math.max(0, Math.min(params.topMargin + dy, limitHeight - params.height));
                }
                setLayoutParams(params);
                if (listener != null) {
                    listener.onDrawRect(new RectF(params.leftMargin, params.topMargin,
                            params.leftMargin + params.width, params.topMargin + params.height));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, framePaint);
        if (label != null) {
            canvas.drawText(label, 12f, labelPaint.getTextSize() + 8f, labelPaint);
        }
    }
}
