/*
 * Runs a callback on a background HandlerThread, first after a minimum delay and then at a fixed
 * period. start records the current time, creates the thread and queues the throttled runnable.
 * Once at least minInterval has passed, that runnable fires and hands off to the periodic
 * runnable, which reposts itself every interval. Both runnables share lastFireTime and the running
 * flag, and stop cancels them and quits the thread. setIntervals stops the task, so start must be
 * called again after it.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;

public class FreqTask {

    private final Runnable throttledTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = System.currentTimeMillis();
            long passed = now - lastFireTime;
            // Fires only when at least minInterval has passed since lastFireTime; otherwise it
            // reschedules for the remainder. For example, with minInterval 2000 and 1500 passed,
            // it reposts after 500 ms.
            if (passed - minInterval >= 0) {
                lastFireTime = now;
                if (isCallbackAlive()) {
                    ((Callback) callbackRef.get()).onFire();
                }
                // After the first fire, control moves to periodicTask, and the throttled runnable
                // is not posted again until the next start.
                FreqTask.this
                        .getHandler()
                        .postDelayed(periodicTask, interval);
            } else {
                long margin = minInterval - passed;
                FreqTask.this
                        .getHandler()
                        .postDelayed(throttledTask, margin);
            }
        }
    };

    private final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = System.currentTimeMillis();
            long passed = now - lastFireTime;
            if (passed - interval >= 0) {
                lastFireTime = now;
                if (isCallbackAlive()) {
                    ((Callback) callbackRef.get()).onFire();
                }
                getHandler().postDelayed(periodicTask, interval);
            } else {
                // Handles an early wake-up. With interval 60000 and 59000 passed, it waits the
                // remaining 1000 ms instead of a full period.
                getHandler().postDelayed(periodicTask, interval - passed);
            }
        }
    };

    private long minInterval;
    private long interval;
    private HandlerThread thread;
    private long lastFireTime = 0;
    /**
     * The callback is held weakly: once it has been collected, ticks keep running and rescheduling
     * but nothing is invoked.
     */
    private final WeakReference callbackRef;
    private Handler handler;
    /**
     * Volatile because stop may run on another thread; queued runnables read it first and exit
     * once it is false.
     */
    private volatile boolean running;

    /**
     * Only interval is set here; minInterval stays 0 until setIntervals, so the first fire comes
     * right after start.
     */
    public FreqTask(long interval, Callback callback) {
        this.interval = interval;
        callbackRef = new WeakReference(callback);
    }

    private boolean isCallbackAlive() {
        return callbackRef != null && callbackRef.get() != null;
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public FreqTask setIntervals(long minInterval, long interval) {
        stop();
        this.minInterval = minInterval;
        this.interval = interval;
        return this;
    }

    public FreqTask start() {
        lastFireTime = System.currentTimeMillis();
        if (thread == null) {
            thread = new HandlerThread("dynamicconfig-freq");
            thread.start();
            // Assigned here rather than left to getHandler, because after stop the old handler
            // still targets the quit thread's looper.
            handler = new Handler(thread.getLooper());
        }
        running = true;
        getHandler().postDelayed(throttledTask, minInterval);
        return this;
    }

    public FreqTask stop() {
        if (thread != null) {
            getHandler().removeCallbacks(throttledTask);
            getHandler().removeCallbacks(periodicTask);
            // The thread is dropped, so the next start builds a fresh thread and handler.
            thread.quit();
            thread = null;
        }
        running = false;
        return this;
    }

    public interface Callback {
        void onFire();
    }
}
