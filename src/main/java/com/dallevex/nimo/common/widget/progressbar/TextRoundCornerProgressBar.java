package com.dallevex.nimo.common.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A progress bar with round ends: a background track, a secondary progress and a progress over
 * it, each out of a maximum of 100, with an optional text drawn in the middle.
 */
public class TextRoundCornerProgressBar extends View {
    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private float secondaryProgress;
    private int progressColor = Color.parseColor("#FFFFC000");
    private int secondaryProgressColor = Color.parseColor("#80FFC000");
    private int progressBackgroundColor = Color.parseColor("#33000000");
    private String progressText;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    /**
     * The secondary progress takes the same colour at half strength.
     */
    public void setProgressColor(int color) {
        progressColor = color;
        secondaryProgressColor = (color & 0x00FFFFFF) | ((Color.alpha(color) / 2) << 24);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    public void setProgressText(String text) {
        progressText = text;
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        drawBar(canvas, left, top, width, height, radius, MAX, progressBackgroundColor);
        drawBar(canvas, left, top, width, height, radius, secondaryProgress, secondaryProgressColor);
        drawBar(canvas, left, top, width, height, radius, progress, progressColor);
        if (progressText != null && !progressText.isEmpty()) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = top + height / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(progressText, left + width / 2f, baseline, textPaint);
        }
    }

    private void drawBar(Canvas canvas, float left, float top, float width, float height, float radius,
                         float value, int color) {
        if (value <= 0f) {
            return;
        }
        float barWidth = Math.max(width * value / MAX, Math.min(2 * radius, width));
        rect.set(left, top, left + barWidth, top + height);
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
