package com.dallevex.mtp.feedback.protocol;

/**
 * The log time range stored for a feedback.
 */
public class Range {
    public long beginTime;
    public long endTime;

    public Range(long beginTime, long endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
