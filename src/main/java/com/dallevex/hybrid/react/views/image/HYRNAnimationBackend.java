/*
 * Wraps a Fresco AnimationBackend and forwards every drawing, sizing and frame call to it
 * unchanged. The one exception is the loop count, which comes from this wrapper's own setting
 * instead of the wrapped backend.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class HYRNAnimationBackend implements AnimationBackend {
    private boolean loopCountEnabled = true;
    /**
     * Defaults to 1, so the animation plays once unless the constructor is given a count.
     */
    private int loopCount = 1;
    private AnimationBackend delegate;

    HYRNAnimationBackend(AnimationBackend delegate) {
        this.delegate = delegate;
    }

    /**
     * The given count is reported only while loop counting stays enabled.
     */
    HYRNAnimationBackend(AnimationBackend delegate, int loopCount) {
        this.delegate = delegate;
        this.loopCount = loopCount;
    }

    public void setLoopCountEnabled(boolean enabled) {
        this.loopCountEnabled = enabled;
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        return delegate.drawFrame(parent, canvas, frameNumber);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override
    public int getSizeInBytes() {
        return delegate.getSizeInBytes();
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public int getFrameCount() {
        return delegate.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return delegate.getFrameDurationMs(frameNumber);
    }

    /**
     * Returns the stored loopCount while enabled and 1 when disabled; the wrapped backend's own
     * count is never consulted. Fresco reads 0 as looping forever, so a count of 0 repeats without
     * end only while enabled.
     */
    @Override
    public int getLoopCount() {
        if (loopCountEnabled) {
            return loopCount;
        }
        return 1;
    }
}
