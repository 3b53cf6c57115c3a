/*
 * Records a moment as a pair of wall-clock and elapsed-realtime milliseconds, so intervals can be
 * measured on the monotonic elapsed clock while the wall time stays available for display.
 * Instances come from the no-arg constructor, from an existing elapsed-realtime stamp, or from a
 * Parcel, which reads the two longs in the same order writeToParcel writes them.
 */
package com.dallevex.nimo.component.monitor.performance.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

public class Timer implements Parcelable {
    private long wallClockMillis;
    private long elapsedRealtimeMillis;

    private static long currentElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Back-dates the wall time by the stamp's offset from now: with elapsed now at 10,000 and a
     * stamp of 7,000, the offset is -3,000, so the wall time becomes the current wall time minus
     * 3,000.
     */
    public static Timer fromElapsedRealtime(long elapsedRealtimeMillis) {
        long currentWallClockMillis = currentWallClockMillis();
        long currentElapsedMillis = currentElapsedRealtime();
        long deltaTimeFromNowMillis = elapsedRealtimeMillis - currentElapsedMillis;
        long wallClockMillis = currentWallClockMillis + deltaTimeFromNowMillis;
        return new Timer(wallClockMillis, elapsedRealtimeMillis);
    }

    private static long currentWallClockMillis() {
        return System.currentTimeMillis();
    }

    public Timer() {
        this(currentWallClockMillis(), currentElapsedRealtime());
    }

    Timer(long wallClockMillis, long elapsedRealtimeMillis) {
        this.wallClockMillis = wallClockMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    /**
     * Subtracts this timer's elapsed-realtime stamp from the argument's; with the argument at
     * 2,000 and this at 5,000 the result is -3,000.
     */
    public long elapsedSince(Timer earlier) {
        long dt = earlier.elapsedRealtimeMillis - elapsedRealtimeMillis;
        return dt;
    }

    public long getWallClockMillis() {
        return wallClockMillis;
    }

    @Override
    public String toString() {
        return  "Timer{" +
                "wallClockMillis=" + wallClockMillis +
                ", elapsedRealtimeMillis=" + elapsedRealtimeMillis +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallClockMillis);
        dest.writeLong(elapsedRealtimeMillis);
    }

    /**
     * Java evaluates arguments left to right, so the first long read becomes the wall time and the
     * second the elapsed time, matching the write order.
     */
    private Timer(Parcel parcel) {
        this(parcel.readLong(), parcel.readLong());
    }

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel parcel) {
            return new Timer(parcel);
        }

        @Override
        public Timer[] newArray(int i) {
            return new Timer[i];
        }
    };
}
