/*
 * Repeats a Runnable on the creating thread's looper: each handled message runs the task and posts
 * the next message intervalMs later.
 */
package com.dallevex.nimogameassist.rtmp.util;

import android.os.Handler;
import android.os.Message;

public class EasyTimer {

    private Runnable task;

    private int intervalMs;

    /**
     * 定时器
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (task != null) {
                task.run();
                tickHandler.sendEmptyMessageDelayed(0, intervalMs);
            }
        }
    };

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void stop() {
        tickHandler.removeMessages(0);
        task = null;
    }

    public void start() {
        tickHandler.sendEmptyMessage(0);
    }

    /**
     * Stops first so that only one chain of messages runs; the first run comes at once, then one
     * every intervalMs.
     */
    public void startTimer(int intervalMs, Runnable task) {
        stop();
        setTask(task);
        setIntervalMs(intervalMs);
        start();
    }
}
