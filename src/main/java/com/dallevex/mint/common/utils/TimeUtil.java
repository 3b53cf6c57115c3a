package com.dallevex.mint.common.utils;

import android.os.SystemClock;

/**
 * Clocks of the audio path: elapsed time since boot, and the wall clock timestamp.
 */
public class TimeUtil {

    public static long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
