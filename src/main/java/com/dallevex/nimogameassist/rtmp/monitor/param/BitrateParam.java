/*
 * Plain value holder for one bitrate summary. It is filled through its setters or the
 * five-argument constructor and read by BitrateMonitor when it builds dimensions.
 */
package com.dallevex.nimogameassist.rtmp.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

public class BitrateParam extends Param {
    /**
     * The bitrate figures are plain ints that are neither checked nor scaled here; the monitor
     * sends each one as its decimal string.
     */
    private int averageBitrate;
    private int minBitrate;
    private int maxBitrate;
    private int upBitrateCount;
    private int downBitrateCount;
    private int streamCdn;
    private String streamUrl;
    private String streamKey;

    /**
     * Leaves every int at 0 and both strings null until their setters are called.
     */
    public BitrateParam () {

    }

    /**
     * Sets only the five bitrate figures. streamCdn stays 0, and streamUrl and streamKey stay
     * null, which BitrateMonitor reports as "0" and "null" unless the setters are called.
     */
    public BitrateParam(int averageBitrate, int minBitrate, int maxBitrate, int upBitrateCount, int downBitrateCount) {
        this.averageBitrate = averageBitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.upBitrateCount = upBitrateCount;
        this.downBitrateCount = downBitrateCount;
    }

    public int getAverageBitrate() {
        return averageBitrate;
    }

    public void setAverageBitrate(int averageBitrate) {
        this.averageBitrate = averageBitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public int getUpBitrateCount() {
        return upBitrateCount;
    }

    public void setUpBitrateCount(int upBitrateCount) {
        this.upBitrateCount = upBitrateCount;
    }

    public int getDownBitrateCount() {
        return downBitrateCount;
    }

    public void setDownBitrateCount(int downBitrateCount) {
        this.downBitrateCount = downBitrateCount;
    }

    public int getStreamCdn() {
        return streamCdn;
    }

    public void setStreamCdn(int streamCdn) {
        this.streamCdn = streamCdn;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }
}
