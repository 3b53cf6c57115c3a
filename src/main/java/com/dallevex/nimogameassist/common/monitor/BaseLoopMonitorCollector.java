/*
 * Runs a subclass's collect() repeatedly on RunThreadPool: startLoop schedules this object as the
 * Runnable once, stopLoop cancels it, and run() simply delegates to collect().
 */
package com.dallevex.nimogameassist.common.monitor;

import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.util.concurrent.Future;

/**
 * 需定时获取数据的基础采集器，任何需要定时采集数据的子采集器可继承此类
 */
public abstract class BaseLoopMonitorCollector<T> extends BaseMonitorCollector<T> implements Runnable {

    /**
     * 缺省采样间隔（ms）
     */
    private final static long DEFAULT_INTERVAL_MS = 5000;

    /**
     * 循环采集任务
     */
    private Future loopTask;
    /**
     * 循环采集任务执行状态
     */
    private boolean loopRunning = false;

    /**
     * 返回采样计算间隔（ms）
     */
    protected abstract long getInterval();

    /**
     * 采集数据实现
     */
    protected abstract void collect();

    /**
     * 启动采集任务
     */
    public void startLoop() {

        //未开启时不采集
        if (!enabled) {
            return;
        }

        // Guards against scheduling a second task while one is still held.
        if (loopTask != null) {
            return;
        }

        // A zero or negative interval falls back to 5000 ms; e.g. getInterval() returning 0
        // schedules with 5000.
        long interval = getInterval();
        interval = interval > 0 ? interval : DEFAULT_INTERVAL_MS;
        loopTask = RunThreadPool.scheduleAtFixedRate(this, 0, interval);

        loopRunning = true;
    }

    public void stopLoop() {

        if (loopTask != null) {
            // cancel(true) may interrupt a collect() in progress; clearing loopTask afterwards
            // lets a later startLoop schedule again.
            loopTask.cancel(true);
        }
        loopTask = null;

        loopRunning = false;
    }

    public boolean isLoopRunning() {
        return loopRunning;
    }

    @Override
    public void run() {
        collect();
    }
}
