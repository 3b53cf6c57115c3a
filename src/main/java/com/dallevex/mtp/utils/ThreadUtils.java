package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the main thread or on a shared background pool.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, r -> {
        Thread thread = new Thread(r, "mtp-async-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runAsync(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void runAsyncDelayed(Runnable runnable, long delayMillis) {
        POOL.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
