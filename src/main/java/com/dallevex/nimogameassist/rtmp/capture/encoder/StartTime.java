/*
 * Holds a start reference in milliseconds plus a flag telling whether it has been set, filled
 * either from SystemClock.uptimeMillis by markStarted or from a given value by setStartTime.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartTime {

    /**
     * AtomicBoolean gives the flag atomic, cross-thread visibility; startTime is a plain long
     * without that guarantee.
     */
    private AtomicBoolean started = new AtomicBoolean();
    private long startTime;

    public StartTime() {
        super();
        started.set(false);
        startTime = 0;
    }

    boolean isStarted() {
        return started.get();
    }

    void markStarted(){
        // The time is written before the flag is raised, so a thread whose isStarted call returns
        // true also sees this value.
        startTime = SystemClock.uptimeMillis();
        started.set(true);
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
        started.set(true);
    }

    long getStartTime() {
        return startTime;
    }
}
