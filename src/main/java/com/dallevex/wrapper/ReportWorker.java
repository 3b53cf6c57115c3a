/*
 * Runs report tasks on one background HandlerThread owned by a lazily created, double-checked
 * singleton. post and postDelayed increase a TaskCounter and hand the Runnable to a BaseHandler
 * bound to that thread's Looper. If the handler refuses a task, the whole worker is released.
 * release quits the looper, waits a bounded time for the thread to end, and clears the singleton,
 * so the next getInstance builds a fresh thread.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

public class ReportWorker {
    /**
     * volatile so the unlocked first null check in getInstance sees a fully constructed instance.
     */
    private static volatile ReportWorker instance = null;
    private TaskCounter taskCounter;
    private HandlerThread handlerThread = null;
    private Looper looper = null;
    private Handler handler = null;

    private ReportWorker() {
        taskCounter = new TaskCounter("ReportWorker");
        init();
    }

    public static ReportWorker getInstance() {
        if (instance == null) {
            synchronized (ReportWorker.class) {
                if (instance == null) {
                    instance = new ReportWorker();
                }
            }
        }
        return instance;
    }

    private void init() {
        taskCounter.reset();
        handlerThread = new HandlerThread("ReportWorker");
        handlerThread.start();
        looper = handlerThread.getLooper();
        // Created only after start(); HandlerThread.getLooper blocks until the thread's looper is
        // prepared.
        handler = new BaseHandler(taskCounter, looper);
    }

    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }

    public synchronized void removeTask(Runnable task) {
        handler.removeCallbacks(task);
        taskCounter.decrease();
    }

    public synchronized void post(Runnable task) {
        taskCounter.increase();
        if(handler != null) {
            // Handler.post returns false when its looper is quitting; the worker then tears itself
            // down.
            if (!handler.post(task)) {
                YCLog.error("ReportWorker", "ReportWorker.post, failed!!!.");
                release();
            }
        }
    }

    public synchronized void postDelayed(Runnable task, int delayMillis) {
        taskCounter.increase();
        if(handler != null) {
            if (!handler.postDelayed(task, delayMillis)) {
                YCLog.error("ReportWorker", "ReportWorker.post, failed!!!, delay=" + delayMillis);
                release();
            }
        }
    }

    public synchronized void release() {
        YCLog.info("ReportWorker", "ReportWorker.release.");
        taskCounter.reset();
        if (looper == null || handlerThread == null || handler == null) {
            return;
        }

        looper.quit();
        // Waits at most 100 x 20 ms, about 2 seconds, for the thread to exit, and stops early once
        // it is no longer alive.
        for (int i = 0; i < 100; ++i) {
            if (!handlerThread.isAlive()) {
                YCLog.info("ReportWorker", "ReportWorker.release, stopped at i=" + i);
                break;
            }
            sleep(20);
        }

        // Clears the singleton only if it still points at this object, so an instance created
        // after this release is kept.
        synchronized (ReportWorker.class) {
            if (instance == this) {
                instance = null;
            }
        }
        handlerThread = null;
        looper = null;
        handler = null;
        YCLog.info("ReportWorker", "ReportWorker.release, done.");
    }
}
