/*
 * Keeps a count next to a long value that has one of two roles: addTime and setTotalTime make it a
 * running sum for getAverage, while recordFrame makes it the uptime of the first frame for getFps.
 * The two readings treat totalTime differently, so one instance should keep to one role between
 * reset calls.
 */
package com.dallevex.mint.common.apm.data;

import android.os.SystemClock;

public class MediaProcessData {
    public int count;
    public long totalTime;

    public void addTime(long timeMillis) {
        totalTime += timeMillis;
        ++count;
    }

    /**
     * Stores the start uptime only while totalTime is zero, so after reset the first frame opens a
     * new measuring window.
     */
    public void recordFrame() {
        if (totalTime == 0) {
            totalTime = SystemClock.uptimeMillis();
        }
        ++count;
    }

    /**
     * Integer division: a totalTime of 1000 over a count of 3 gives 333.
     */
    public int getAverage() {
        if (count == 0) {
            return 0;
        }
        return (int) (totalTime / count);
    }

    public double getFps() {
        if (count <= 0 || totalTime <= 0) {
            return -1;
        }

        // Example: 60 frames over 2000 ms elapsed gives 60 * 1000 / 2000 = 30.0. Windows shorter
        // than one second also return -1.
        long elapsedMillis = SystemClock.uptimeMillis() - totalTime;
        if (elapsedMillis < 1000) {
            return -1;
        }
        return count * 1000.0f / elapsedMillis;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void reset() {
        totalTime = 0;
        count = 0;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        this.count = 1;
    }
}
