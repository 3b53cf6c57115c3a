/*
 * A text builder that also acts as the drawable callback for images embedded in it. It forwards
 * invalidate and schedule requests to every registered callback, such as the views showing the
 * text. It also tracks a set of drawables and starts or stops the WebpDrawable ones as a group.
 * The running flag makes start and stop idempotent. Stop is refused while any callback remains, so
 * views must be removed with removeCallback or clearCallbacks before stopDrawables takes effect.
 * List access is synchronized on the instance.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.util.ArrayList;
import java.util.List;

public class ChatSpannableStringBuilder extends SpannableStringBuilder implements Drawable.Callback {
    private List<Drawable.Callback> callbacks = new ArrayList<>();
    private List<Drawable> drawables = new ArrayList<>();
    private boolean running = false;

    public ChatSpannableStringBuilder() {
    }
    public synchronized void addCallback(Drawable.Callback cb) {
        if (cb == null) return;
        // Duplicates are skipped so one view receives each request only once.
        if (!callbacks.contains(cb))
            callbacks.add(cb);
    }

    public synchronized void removeCallback(Drawable.Callback cb) {
        if (cb == null) return;
        callbacks.remove(cb);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        synchronized (this) {
            for (Drawable.Callback callback : callbacks) {
                if (callback != null) {
                    // An ImageView gets the drawable-specific call. A plain View's
                    // invalidateDrawable only acts on drawables it verifies as its own, so other
                    // views are invalidated whole instead.
                    if (callback instanceof ImageView) {
                        callback.invalidateDrawable(drawable);
                    } else if (callback instanceof View) {
                        ((View) callback).invalidate();
                    } else {
                        callback.invalidateDrawable(drawable);
                    }
                }
            }
        }
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        synchronized (this) {
            for (Drawable.Callback callback : callbacks) {
                if (callback != null)
                    callback.scheduleDrawable(drawable, runnable, l);
            }
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        synchronized (this) {
            for (Drawable.Callback callback : callbacks) {
                if (callback != null)
                    callback.unscheduleDrawable(drawable, runnable);
            }
        }
    }

    public synchronized void addDrawable(Drawable drawable) {
        if (drawable == null) return;
        if (!drawables.contains(drawable))
            drawables.add(drawable);
    }

    public synchronized void removeDrawable(Drawable drawable) {
        if (drawable == null) return;
        drawables.remove(drawable);
    }

    public boolean isRunning() {
        return running;
    }

    public void startDrawables() {
        synchronized (this) {
            // Returns when already running, so repeated calls do not restart the animations.
            if (running) return;
            running = true;
            for (Drawable drawable : drawables) {
                if (drawable instanceof WebpDrawable) {
                    ((WebpDrawable) drawable).start();
                }
            }
        }
    }

    public void stopDrawables() {
        synchronized (this) {
            if (!running) return;
            if (callbacks.size() > 0) {
                //还有callback在使用，暂不停掉
                return;
            }
            // Only reached once no callbacks remain. The flag is cleared here so a later
            // startDrawables starts the animations again.
            running = false;
            for (Drawable drawable : drawables) {
                if (drawable instanceof WebpDrawable) {
                    ((WebpDrawable) drawable).stop();
                }
            }
        }
    }

    /**
     * Emptying the callbacks is what lets a following stopDrawables actually stop the animations.
     */
    public synchronized void clearCallbacks() {
        callbacks.clear();
    }

    public synchronized void clearDrawables() {
        drawables.clear();
    }
}
