package com.dallevex.mint.common.logutils;

import android.os.SystemClock;

/**
 * Rate-limited log: a message is written only when intervalMillis have passed since the last one
 * written, so per-frame calls leave one line per interval.
 */
public class TimeLog {

    private final String tag;

    private final long intervalMillis;

    private long lastLogTime = 0;

    public TimeLog(String tag, long intervalMillis) {
        this.tag = tag;
        this.intervalMillis = intervalMillis;
    }

    public void log(String format, Object... args) {
        long now = SystemClock.elapsedRealtime();
        if (lastLogTime != 0 && now - lastLogTime < intervalMillis) {
            return;
        }
        lastLogTime = now;
        MintLog.info(tag, format, args);
    }
}
