package com.dallevex.live.common.api.ui;

/**
 * Runs work on the main thread for the lifetime of its owner.
 */
public interface IScheduler {

    void removeRunnable(Runnable r);

    void runOnMainThread(Runnable r);

    void runOnMainThreadDelay(Runnable r, long delay);
}
