/*
 * Gives presenters an androidx lifecycle that moves only when the dispatch methods are called,
 * plus a main-looper handler for scheduling work. Runnables are posted with this presenter as
 * their token. That lets dispatchDestroy move the lifecycle to destroyed and then drop every
 * runnable still pending from runOnMainThread or runOnMainThreadDelay.
 */
package com.duowan.live.common.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.live.common.api.ui.IScheduler;

public class AbsPresenter implements IPresenter, LifecycleOwner, IScheduler {
    private LifecycleRegistry lifecycleRegistry;
    protected android.os.Handler mainHandler;

    public AbsPresenter() {
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.mainHandler = new android.os.Handler(Looper.getMainLooper());
    }

    public void dispatchCreate() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void dispatchDestroy() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.mainHandler.removeCallbacksAndMessages(this);
    }

    public void dispatchPause() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void dispatchResume() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Removes the runnable whatever token it was posted with; a null runnable does nothing.
     */
    public void removeRunnable(Runnable runnable) {
        android.os.Handler handler = this.mainHandler;
        if (!(handler == null || runnable == null)) {
            handler.removeCallbacks(runnable);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelay(runnable, 0);
    }

    /**
     * A negative delay is clamped to zero, so the post is never scheduled in the past: a delay of
     * -50 at uptime 1000 posts at 1000.
     */
    public void runOnMainThreadDelay(Runnable runnable, long delay) {
        if (delay < 0) {
            delay = 0;
        }
        android.os.Handler handler = this.mainHandler;
        if (handler != null) {
            handler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delay);
        }
    }
}
