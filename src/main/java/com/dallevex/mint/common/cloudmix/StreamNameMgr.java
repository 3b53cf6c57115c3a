/*
 * Builds mixed output stream names by appending a mode tag and a shared base timestamp to a
 * caller's stream name. The timestamp is taken from wall-clock time on the first build and reused
 * by every later name, so smooth and low-latency names share a suffix until resetBaseTime clears
 * it. The next build after a reset captures a new one.
 */
package com.dallevex.mint.common.cloudmix;

import com.dallevex.mint.common.logutils.MintLog;

import java.util.Locale;

public class StreamNameMgr {

    private String streamPrefix = "";

    private long baseTimeMillis = 0;

    private static abstract class CloudMixStreamNameMgrHolder {
        public static StreamNameMgr instance = new StreamNameMgr();
    }

    public static StreamNameMgr getInstance() {
        return CloudMixStreamNameMgrHolder.instance;
    }

    private void ensureBaseTime() {
        if (baseTimeMillis == 0) {
            baseTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Example: stream name room1 with base 12345 gives room1-smooth-mix-12345 when smooth is true
     * and room1-low-latency-mix-12345 otherwise. Locale.US keeps the digits ASCII.
     */
    public String buildStreamName(boolean smooth, String streamName) {
        String mixStreamName;
        ensureBaseTime();
        if (smooth) {
            mixStreamName = String.format(Locale.US, "%s-smooth-mix-%d", streamName, baseTimeMillis);
        } else {
            mixStreamName = String.format(Locale.US, "%s-low-latency-mix-%d", streamName, baseTimeMillis);
        }
        return mixStreamName;
    }

    public void resetBaseTime() {
        MintLog.info("StreamNameMgr", "resetLastTimes");
        baseTimeMillis = 0;
    }

}
