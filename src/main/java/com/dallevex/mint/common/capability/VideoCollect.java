package com.dallevex.mint.common.capability;

/**
 * Timing collected for one video frame on its way through the pipeline.
 */
public class VideoCollect {

    /** When the frame was captured, in uptime milliseconds. */
    public long captureTimeMs;

    /** When the beauty filters finished with the frame, in uptime milliseconds. */
    public long filterEndTime;
}
