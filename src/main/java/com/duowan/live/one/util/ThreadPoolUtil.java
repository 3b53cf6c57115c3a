/*
 * Singleton holding three shared executors: a bounded general pool, a one-thread pool that runs
 * tasks one at a time in order, and a one-thread scheduler. init must be called before use; until
 * then, and after either uninit variant, the fields are null and every static submit helper logs
 * an error and drops the task, with the schedule helpers returning null. init and both uninit
 * variants are synchronized on the instance, and init only fills empty slots, so calling it twice
 * is harmless and it can rebuild executors after an uninit.
 */
package com.duowan.live.one.util;

import com.duowan.auk.util.L;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public enum ThreadPoolUtil {
    INSTANCE;

    static final String TAG = "ThreadPoolUtil";
    private static final String THREAD_NAME_PREFIX = "TPU-";
    /**
     * These sizes are read only when init builds the general pool, so changing them affects only
     * executors created afterwards.
     */
    public static int CORE_POOL_SIZE;
    public static int KEEP_ALIVE_TIME;
    public static int MAXIMUM_POOL_SIZE;
    public static int MAXIMUM_QUEUE_SIZE;
    private ThreadPoolExecutor NORMAL_EXECUTOR;
    private ThreadPoolExecutor SINGLE_EXECUTOR;
    private ScheduledExecutorService SCHEDULED_EXECUTOR;

    static {
        CORE_POOL_SIZE = 1;
        MAXIMUM_POOL_SIZE = 8;
        MAXIMUM_QUEUE_SIZE = 8;
        KEEP_ALIVE_TIME = 60;
    }

    private ThreadPoolUtil() {
        // Nothing runs until init; the getters return null before that.
        this.NORMAL_EXECUTOR = null;
        this.SINGLE_EXECUTOR = null;
        this.SCHEDULED_EXECUTOR = null;
    }

    public static void executorAsync(Runnable runnable) {
        if (runnable == null) {
            L.error(TAG, "runnable == null");
            return;
        }
        // Reads the field once into a local so the null check and execute use the same executor
        // even if an uninit clears the field in between.
        ThreadPoolExecutor threadPoolExecutor = INSTANCE.NORMAL_EXECUTOR;
        if (threadPoolExecutor == null) {
            L.error(TAG, "INSTANCE.NORMAL_EXECUTOR == null");
            return;
        }
        // If the pool is saturated the rejection handler only logs, so the task is dropped and the
        // caller is not told.
        threadPoolExecutor.execute(runnable);
    }

    public static ThreadPoolExecutor getNormalExecutor() {
        return INSTANCE.NORMAL_EXECUTOR;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.SCHEDULED_EXECUTOR;
    }

    public static ThreadPoolExecutor getSingleExecutor() {
        return INSTANCE.SINGLE_EXECUTOR;
    }

    /**
     * Returns null both for a null runnable and before init, so callers must check before using
     * the future.
     */
    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService scheduledExecutorService = INSTANCE.SCHEDULED_EXECUTOR;
        if (scheduledExecutorService == null) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return scheduledExecutorService.schedule(runnable, delay, timeUnit);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        if (runnable == null) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService scheduledExecutorService = INSTANCE.SCHEDULED_EXECUTOR;
        if (scheduledExecutorService == null) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            L.error(TAG, "runnable == null");
            return null;
        }
        ScheduledExecutorService scheduledExecutorService = INSTANCE.SCHEDULED_EXECUTOR;
        if (scheduledExecutorService == null) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }
        return scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    public static void singleAsync(Runnable runnable) {
        if (runnable == null) {
            L.error(TAG, "runnable == null");
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = INSTANCE.SINGLE_EXECUTOR;
        if (threadPoolExecutor == null) {
            L.error(TAG, "INSTANCE.SINGLE_EXECUTOR == null");
            return;
        }
        threadPoolExecutor.execute(runnable);
    }

    /**
     * Each executor is built only if its slot is null, so repeated calls keep the existing
     * executors.
     */
    public synchronized void init() {
        if (this.NORMAL_EXECUTOR == null) {
            // With core 1, max 8 and a queue of 8, a task starts a thread only while fewer than 1
            // run; after that it queues, and only when 8 are waiting do extra threads start up to
            // 8. With 8 running and 8 queued, the next task is rejected and dropped.
            this.NORMAL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, (long) KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue(MAXIMUM_QUEUE_SIZE), new ThreadFactory() {
                private final AtomicInteger threadNumber = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable runnable) {
                    // Threads are named TPU-1, TPU-2 and so on; the counter belongs to this
                    // factory and is never reset while the pool exists.
                    return new Thread(runnable, ThreadPoolUtil.THREAD_NAME_PREFIX + this.threadNumber.getAndIncrement());
                }
            }, new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                    L.error(ThreadPoolUtil.TAG, "Task " + runnable.toString() + " rejected from " + threadPoolExecutor.toString());
                }
            });
            // Lets even the core thread exit after 60 idle seconds, so an idle pool can shrink to
            // zero threads.
            this.NORMAL_EXECUTOR.allowCoreThreadTimeOut(true);
        }
        if (this.SINGLE_EXECUTOR == null) {
            // The queue is unbounded, so tasks are rejected only after shutdown; core and max are
            // both 1 and core timeout stays off, so the single thread stays alive while idle.
            this.SINGLE_EXECUTOR = new ThreadPoolExecutor(1, 1, (long) KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "SingleTh");
                }
            }, new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                    L.error(ThreadPoolUtil.TAG, "Task " + runnable.toString() + " rejected from " + threadPoolExecutor.toString());
                }
            });
        }
        if (this.SCHEDULED_EXECUTOR == null) {
            // One thread runs every scheduled task, so a long task delays every other delayed or
            // periodic task.
            this.SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
        }
    }

    /**
     * Defaults to the graceful shutdown.
     */
    public void uninit() {
        uninit(false);
    }

    /**
     * Interrupts running tasks and discards queued ones; clearing the fields makes later
     * submissions log and drop until init runs again.
     */
    public synchronized void uninitNow() {
        ThreadPoolExecutor threadPoolExecutor = this.NORMAL_EXECUTOR;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdownNow();
            this.NORMAL_EXECUTOR = null;
        }
        threadPoolExecutor = this.SINGLE_EXECUTOR;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdownNow();
            this.SINGLE_EXECUTOR = null;
        }
        ScheduledExecutorService scheduledExecutorService = this.SCHEDULED_EXECUTOR;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            this.SCHEDULED_EXECUTOR = null;
        }
    }

    /**
     * Lets queued work finish but accepts nothing new; by default the scheduler still runs pending
     * one-shot delayed tasks while cancelling periodic ones.
     */
    public synchronized void uninitSlow() {
        ThreadPoolExecutor threadPoolExecutor = this.NORMAL_EXECUTOR;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            this.NORMAL_EXECUTOR = null;
        }
        threadPoolExecutor = this.SINGLE_EXECUTOR;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            this.SINGLE_EXECUTOR = null;
        }
        ScheduledExecutorService scheduledExecutorService = this.SCHEDULED_EXECUTOR;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            this.SCHEDULED_EXECUTOR = null;
        }
    }

    public void uninit(boolean now) {
        if (now) {
            uninitNow();
        } else {
            uninitSlow();
        }
    }
}
