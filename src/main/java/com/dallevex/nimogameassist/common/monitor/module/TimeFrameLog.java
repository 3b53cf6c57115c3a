/*
 * Rate-limits logging by writing a message only if more than intervalMs has passed on the uptime
 * clock since the last message written. The default interval is 30 seconds, and messages inside
 * the interval are dropped. log and logError share that timestamp, so an info line also holds back
 * errors within the interval, and an error line holds back info lines.
 */
package com.dallevex.nimogameassist.common.monitor.module;

import android.os.SystemClock;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.log.LogManager;

/**
 * 按时间间隔限频打印日志
 */
public class TimeFrameLog {

    private static final int DEFAULT_INTERVAL_MS = 1000 * 30;
    private String tag = "";
    private long lastLogTime = 0;
    private long intervalMs = DEFAULT_INTERVAL_MS;

    public TimeFrameLog(String tag, long intervalMs) {
        this.tag = tag;
        this.intervalMs = intervalMs;
    }

    public TimeFrameLog(String tag) {
        this(tag, DEFAULT_INTERVAL_MS);
    }

    public void log(String message) {
        long t = SystemClock.uptimeMillis();
        // Strictly greater than, so a message exactly intervalMs after the last one is still
        // dropped.
        if (t - lastLogTime > intervalMs) {
            lastLogTime = t;
            LogManager.info(5, tag, message);
        }
    }

    public void logFormatted(String format, Object... args) {
        // The string is formatted before the time check, even when the line is then dropped.
        log(String.format(format, args));
    }

    public void logError(String message) {
        long t = SystemClock.uptimeMillis();
        if (t - lastLogTime > intervalMs) {
            lastLogTime = t;
            KLog.error(tag, message);
        }
    }

    public void logErrorFormatted(String format, Object... args) {
        logError(String.format(format, args));
    }
}
