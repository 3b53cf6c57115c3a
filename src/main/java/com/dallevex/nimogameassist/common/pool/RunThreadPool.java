/*
 * Wraps one process-wide scheduled executor with 10 core threads, created when the class loads,
 * behind static helpers that run a task now, once after a delay, or again and again at a fixed
 * rate. All delays and periods are in milliseconds, and the returned Future can cancel scheduled
 * work.
 */
package com.dallevex.nimogameassist.common.pool;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RunThreadPool {

    private static ScheduledExecutorService scheduler;

    static {
        scheduler = Executors.newScheduledThreadPool(10);
    }

    public static void execute(Runnable runnable) {
        scheduler.execute(runnable);
    }

    public static Future schedule(Runnable runnable, long delay) {
        return scheduler.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static Future scheduleAtFixedRate(Runnable runnable, long initialDelay, long period) {
        return scheduler.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS);
    }
}
