package com.dallevex.fastermill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Plays a {@link FrameEngineSequence}: draws its current frame into the bounds and, while
 * running, moves on after each frame's delay, looping. Frame bitmaps come from the
 * {@link BitmapProvider} and go back to it when replaced or on {@link #destroy()}.
 */
public class FrameEngineSequenceDrawable extends Drawable implements Animatable, Runnable {

    public interface BitmapProvider {
        Bitmap acquireBitmap(int minWidth, int minHeight);

        void releaseBitmap(Bitmap bitmap);
    }

    private final FrameEngineSequence frameSequence;
    private final BitmapProvider bitmapProvider;
    private final FrameEngineSequence.State state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect;
    private Bitmap frame;
    private float speed = 1f;
    private boolean running;
    private boolean destroyed;

    public FrameEngineSequenceDrawable(FrameEngineSequence frameSequence, BitmapProvider bitmapProvider) {
        if (frameSequence == null || bitmapProvider == null) {
            throw new IllegalArgumentException();
        }
        this.frameSequence = frameSequence;
        this.bitmapProvider = bitmapProvider;
        this.state = frameSequence.createState(bitmapProvider);
        this.srcRect = new Rect(0, 0, frameSequence.getWidth(), frameSequence.getHeight());
        this.frame = state.nextFrame();
    }

    public FrameEngineSequence getFrameSequence() {
        return frameSequence;
    }

    /**
     * Plays faster by this factor; zero or less plays at the sequence's own pace.
     */
    public void setSpeed(float speed) {
        this.speed = speed > 0 ? speed : 1f;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (destroyed || frame == null) {
            return;
        }
        canvas.drawBitmap(frame, srcRect, getBounds(), paint);
    }

    @Override
    public void run() {
        if (!running || destroyed) {
            return;
        }
        Bitmap previous = frame;
        frame = state.nextFrame();
        if (previous != frame) {
            state.releaseFrame(previous, bitmapProvider);
        }
        invalidateSelf();
        scheduleNextFrame();
    }

    private void scheduleNextFrame() {
        long delay = state.frameDelay();
        if (delay == Long.MAX_VALUE) {
            return;
        }
        scheduleSelf(this, SystemClock.uptimeMillis() + (long) (delay / speed));
    }

    @Override
    public void start() {
        if (running || destroyed) {
            return;
        }
        running = true;
        scheduleNextFrame();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        } else {
            stop();
        }
        return changed;
    }

    /**
     * Stops playing and hands the frames back; the drawable draws nothing after this.
     */
    public void destroy() {
        stop();
        destroyed = true;
        state.releaseFrame(frame, bitmapProvider);
        frame = null;
        state.destroy();
    }

    @Override
    public int getIntrinsicWidth() {
        return frameSequence.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frameSequence.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
