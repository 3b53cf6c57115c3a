package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal progress bar of the birthday action card: a rounded track in the background colour
 * and a rounded fill in the progress colour, as wide as the progress (0..1) of the track.
 */
public class BirthdayProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private int progressColor;
    private int backgroundColor;

    public BirthdayProgressView(Context context) {
        this(context, null);
    }

    public BirthdayProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateProgress(float progress, int progressColor, int backgroundColor) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(backgroundColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0f) {
            paint.setColor(progressColor);
            rect.set(0, 0, getWidth() * progress, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
