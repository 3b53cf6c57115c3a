/*
 * A spinner drawable that paints twelve rounded bars around the center with rising opacity and
 * turns them in 30-degree steps. A repeating linear animator drives the angle; each update snaps
 * it to a multiple of 30 and calls invalidateSelf. draw rebuilds the bar path only when the bounds
 * size changes.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

public class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int angle = 0;
    protected Path arcPath = new Path();

    public ProgressDrawable() {
        // Values 30..3600 over 10 s cover 3570 degrees. Snapped to 30-degree steps, that is 119
        // steps, one about every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The bar half-thickness is a twentieth of the width, at least 1 px; width 100 gives 5.
        int halfLineWidth = Math.max(1, width / 20);
        // The cached path is rebuilt only when the size changes, not on every frame.
        if (lastWidth != width || lastHeight != height) {
            arcPath.reset();
            // One capsule-shaped bar: two circles of radius h joined by a rectangle between their
            // centres. With width 100 and h=5, it spans x 70..100 at mid-height.
            arcPath.addCircle(width - halfLineWidth, height / 2, halfLineWidth, Path.Direction.CW);
            arcPath.addRect(width - halfLineWidth * 5, height / 2 - halfLineWidth, width - halfLineWidth, height / 2 + halfLineWidth, Path.Direction.CW);
            arcPath.addCircle(width - halfLineWidth * 5, height / 2, halfLineWidth, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // save/restore keeps the rotations below from leaking into whatever draws after this
        // drawable.
        canvas.save();
        canvas.rotate(angle, width / 2, height / 2);
        // Each of the 12 passes rotates another 30 degrees before drawing, so the bars fill the
        // circle. Alpha (i+5)*17 runs from 85 up to 255 (capped), giving the fading tail. This
        // overwrites any alpha set through setAlpha.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(arcPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle to the bar spacing. For example, 47 becomes 30 and 95
        // becomes 90.
        angle = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when starting, and stop removes all listeners, so a
            // stop/start pair leaves exactly one.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
