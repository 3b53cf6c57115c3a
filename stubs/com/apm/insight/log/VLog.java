/*
 * Stand-in for com.apm.insight.log.VLog (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.apm.insight.log;

import android.content.Context;

/** The SDK's local log; it keeps only its size limit here. */
public final class VLog {

    private static int maxSizeMb;

    private VLog() {
    }

    public static void init(Context context, int maxSizeMb) {
        VLog.maxSizeMb = maxSizeMb;
    }
}
