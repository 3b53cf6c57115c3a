/*
 * Variant of WaveView that draws filled rings at a low fixed alpha. Each new ring grows to a
 * cycling fraction of the center x, and the view redraws on every frame instead of after a delay.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class WaveRingView extends WaveView {
    private float ringScale = 0.55f;

    public WaveRingView(Context context) {
        super(context);
    }

    public WaveRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadiusScale() {
        // Each call steps by 0.06 (0.61, 0.67, 0.73), then 0.79 passes the cap and 0.6 is
        // returned.
        ringScale += 0.06f;
        if (ringScale > 0.78f) {
            ringScale = 0.6f;
        }
        return ringScale;
    }

    @Override
    protected void drawCircle(Paint paint, Canvas canvas, Circle circle) {
        // Alpha is reset to 77 on every draw, and the radius grows toward getMaxRadius rather than
        // centerX.
        circle.setMaxAlpha(77);
        long startTime = circle.getStartTime();
        float interpolatedTime = ((float) (System.currentTimeMillis() - startTime)) * 1.0F / (float) getDuration();
        float radius = circle.getRadius(getInterpolator(), getInitialRadius(), getMaxRadius(), interpolatedTime);
        int alpha = circle.getAlpha(getInterpolator(), interpolatedTime);
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    @Override
    protected void scheduleRedraw() {
        // Invalidates unconditionally, so frames keep coming even with no rings.
        invalidate();
    }
}
