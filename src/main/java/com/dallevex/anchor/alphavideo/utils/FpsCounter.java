/*
 * Tracks calls to addFrame in windows of at least one second of uptime, and when a window closes
 * logs the mean of the values passed during it along with the number of calls.
 */
package com.dallevex.anchor.alphavideo.utils;

import android.os.SystemClock;

import com.dallevex.anchor.alphavideo.log.ALog;

import java.util.Locale;

public class FpsCounter {

    private final String tag;

    private long lastTimeMs = 0;
    private long frameValueSum = 0;
    private long frameCount = 0;

    public FpsCounter(String name) {
        this.tag = name + "_FpsCounter";
    }

    public void reset() {
        addFrame(0);
    }

    public void addFrame(int value) {
        long time = SystemClock.uptimeMillis();
        if (time - lastTimeMs >= 1000) {
            // lastTimeMs is 0 only before the first window, so the first call opens a window
            // without logging; frameCount is at least 1 here because every call increments it.
            if (lastTimeMs > 0) {
                ALog.debug(tag, String.format(Locale.US, "time=%d, mFps=%d",
                        frameValueSum / frameCount, frameCount));
            }
            lastTimeMs = time;
            frameValueSum = 0;
            frameCount = 0;
        }
        frameCount++;
        frameValueSum += value;
    }

}
