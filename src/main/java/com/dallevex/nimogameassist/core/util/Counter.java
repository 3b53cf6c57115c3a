/*
 * Counts up or down by one on a Handler's thread and passes each value to a callback. start posts
 * this Runnable. Each run reports the current count, steps it, and re-posts itself after
 * intervalMillis, so there is one self-renewing chain until stop removes it. stop clears the
 * running flag as well as the pending post, so a run that still fires afterwards neither ticks nor
 * re-posts.
 */
package com.dallevex.nimogameassist.core.util;

import android.os.Handler;

public class Counter implements Runnable {

    public interface Callback {
        void onTick(int count);
    }

    /**
     * Default that keeps callback non-null; setCallback(null) falls back to it.
     */
    private static final Callback NO_OP_CALLBACK = new Callback() {
        @Override public void onTick(int count) {}
    };

    private final Handler handler;
    private final long intervalMillis;
    private final int step;

    private int count;
    private boolean running = false;
    private Callback callback = NO_OP_CALLBACK;

    public Counter(Handler handler, int startCount, long intervalMillis, boolean isForward) {
        this.handler = handler;
        this.count = startCount;
        this.intervalMillis = intervalMillis;
        // The step is +1 forward and -1 backward, and the count wraps like any int addition if it
        // passes the int range.
        step = isForward ? +1 : -1;
    }

    public Counter setCount(int count) {
        this.count = count;
        return this;
    }

    public Counter reset() {
        return setCount(0);
    }

    public Counter setRunning(boolean run) {
        // true starts with no delay, so the first tick comes as soon as the Handler reaches it.
        return run ? start(0) : stop();
    }

    public Counter start(long delay) {
        // Clearing pending posts first keeps a single tick chain; calling start twice without it
        // would leave two chains, each ticking once per interval.
        handler.removeCallbacks(this);
        running = true;
        handler.postDelayed(this, delay);

        return this;
    }

    public Counter stop() {
        handler.removeCallbacks(this);
        running = false;

        return this;
    }

    public void setCallback(Callback newCallback) {
        callback = newCallback != null ? newCallback : NO_OP_CALLBACK;
    }

    public int getCount() {
        return count;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if(running) {
            // The callback sees the value before the step: started at 10 and counting backward,
            // ticks report 10, 9, 8 and so on.
            callback.onTick(count);
            count += step;
            handler.postDelayed(this, intervalMillis);
        }
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }
}
