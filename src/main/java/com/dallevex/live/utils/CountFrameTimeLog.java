/*
 * Counts calls to logFrame and logs at most once per interval. The message is formatted only when
 * it is logged, with the number of calls since the last log appended, this one included. With a
 * 1000 ms interval and 16 ms frames, each line reports about 63.
 */
package com.dallevex.live.utils;

import android.os.SystemClock;

import com.duowan.auk.util.L;

public class CountFrameTimeLog {

    private long intervalMillis;
    private String tag;
    private long lastLogTime = 0;
    private long frameCount = 0;

    public CountFrameTimeLog(String tag, long intervalMillis) {
        this.tag = tag;
        this.intervalMillis = intervalMillis;
    }

    public void logFrame(String logMessage, Object... formatParams) {
        long now = SystemClock.uptimeMillis();
        ++frameCount;
        if (now - lastLogTime > intervalMillis) {
            lastLogTime = now;
            logMessage = String.format(logMessage, formatParams);
            logMessage = logMessage + ", FrameCount = " + frameCount;
            L.info(tag, logMessage);
            frameCount = 0;
        }
    }
}
