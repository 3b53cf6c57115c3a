/*
 * Counts calls and logs the running total under the given tag at most once per interval, then
 * starts counting again.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;

import com.dallevex.mint.common.logutils.MintLog;

public class CountFrameTimeLog {
    private String tag;

    private long lastTime = 0;
    private long intervalMillis;
    private long frameCount = 0;

    public CountFrameTimeLog(String tag, long intervalMillis) {
        this.tag = tag;
        this.intervalMillis = intervalMillis;
    }

    public void countFrame(String msg) {
        long now = SystemClock.uptimeMillis();
        ++frameCount;
        // lastTime starts at 0, so the first call logs at once. With a 1000 ms interval, each
        // later log needs more than 1000 ms since the previous one, and the logged count includes
        // the current call.
        if (now - lastTime > intervalMillis) {
            lastTime = now;
            MintLog.info(tag, msg + ", FrameCount = " + frameCount);
            frameCount = 0;
        }
    }

}
