/*
 * Gives code without a UI a lifecycle and a main-thread scheduler. Callers drive the
 * LifecycleRegistry through the dispatch methods. Posts go to a main-looper Handler tagged with
 * this object as token, so dispatchDestroy drops every post still pending.
 */
package com.dallevex.live.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.live.common.api.ui.IScheduler;

public class IManager implements LifecycleOwner, IScheduler {

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public void dispatchCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void dispatchDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Removing by token cancels only runnables posted through runOnMainThreadDelay, which
        // always tags them with this object.
        mainHandler.removeCallbacksAndMessages(this);
    }

    public void dispatchPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void dispatchResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void removeRunnable(Runnable r) {
        if (mainHandler != null && r != null) {
            mainHandler.removeCallbacks(r);
        }
    }

    @Override
    public void runOnMainThread(Runnable r) {
        this.runOnMainThreadDelay(r, 0L);
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delay) {
        // A negative delay is clamped, so for example -50 posts at the current uptime rather than
        // in the past.
        if (delay < 0L) {
            delay = 0L;
        }
        if (mainHandler != null) {
            // Timing uses uptime, which does not advance in deep sleep, so a long delay can fire
            // later in wall-clock time.
            mainHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delay);
        }
    }
}
