package com.dallevex.mint.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every intervalMs on the main thread until stop is called; start replaces a running
 * task.
 */
public class HYSdkEasyTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable tick;

    public void start(final long intervalMs, final Runnable task) {
        stop();
        tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (tick == this) {
                    handler.postDelayed(this, intervalMs);
                }
            }
        };
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
