package com.dallevex.nimogameassist.beauty.display;

/**
 * Presentation time of the processed frames, in milliseconds. The camera SurfaceTexture's
 * timestamp (nanoseconds) is used when there is one, the clock otherwise; each pts is later than
 * the one before, so a consumer never sees time go back.
 */
public class PstCalculation {

    private long timestampNs;
    private long pts;

    public void setTimestamp(long timestampNs) {
        this.timestampNs = timestampNs;
    }

    public void calculate() {
        long next = timestampNs > 0 ? timestampNs / 1000000L : System.currentTimeMillis();
        pts = next > pts ? next : pts + 1;
    }

    public long getPts() {
        return pts;
    }
}
