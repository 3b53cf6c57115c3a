package com.dallevex.wrapper;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the tasks a worker has been handed and not yet run or dropped, for its log.
 */
public class TaskCounter {
    private final String name;
    private final AtomicInteger count = new AtomicInteger(0);

    public TaskCounter(String name) {
        this.name = name;
    }

    public void increase() {
        count.incrementAndGet();
    }

    public void decrease() {
        count.decrementAndGet();
    }

    public void reset() {
        int before = count.getAndSet(0);
        if (before > 0) {
            YCLog.info(name, "TaskCounter.reset, dropped " + before + " pending task(s)");
        }
    }
}
