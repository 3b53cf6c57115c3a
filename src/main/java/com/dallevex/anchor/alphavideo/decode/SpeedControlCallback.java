package com.dallevex.anchor.alphavideo.decode;

/**
 * Paces decoded frames to their presentation times, so a video plays at its own speed.
 */
public class SpeedControlCallback {

    private long firstPtsUs = -1;

    private long startTimeNs;

    /** Waits until the frame with this presentation time is due. */
    public void preRender(long presentationTimeUs) {
        if (firstPtsUs < 0) {
            firstPtsUs = presentationTimeUs;
            startTimeNs = System.nanoTime();
            return;
        }
        long dueNs = startTimeNs + (presentationTimeUs - firstPtsUs) * 1000;
        long waitNs = dueNs - System.nanoTime();
        if (waitNs > 0) {
            try {
                Thread.sleep(waitNs / 1000000, (int) (waitNs % 1000000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A new loop starts its own timeline. */
    public void loopReset() {
        firstPtsUs = -1;
    }
}
