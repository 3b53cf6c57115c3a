/*
 * Holds one named timing. start sets the name and start time in milliseconds, finish sets the end
 * time, and toString formats both with TimeUtil and adds the cost.
 */
package com.duowan.ark.util;

import com.dallevex.mtp.utils.TimeUtil;

import java.text.SimpleDateFormat;

public class DurationRecordEntity {
    private String name;
    private long startTime;
    private long endTime;

    public DurationRecordEntity() {
    }

    public void start(String name) {
        this.name = name;
        this.startTime = System.currentTimeMillis();
    }

    public String getName() {
        return this.name;
    }

    public long getCost() {
        return this.endTime - this.startTime;
    }

    /**
     * A zero end time marks an unfinished entry; before finish, getCost returns minus the start
     * time.
     */
    public boolean isFinished() {
        return this.endTime != 0L;
    }

    public void finish() {
        this.endTime = System.currentTimeMillis();
    }

    public String toString() {
        String entityName = this.name;
        long start = this.startTime;
        SimpleDateFormat format = TimeUtil.g;
        return entityName + ", start:" + TimeUtil.format(start, format) + ", leave:" + TimeUtil.format(this.endTime, format) + ", cost:" + getCost();
    }
}
