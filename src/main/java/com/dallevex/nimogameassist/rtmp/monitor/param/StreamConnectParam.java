/*
 * Mutable record of one stream connection attempt, filled through the ten-argument constructor or
 * the setters and read by StreamConnectMonitor. Its two boolean flags decide which outcome fields
 * are reported. When connectingTimeout is true, the status code, finish time and finished flag are
 * left out of the report, so they matter only for attempts that did not time out.
 */
package com.dallevex.nimogameassist.rtmp.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

public class StreamConnectParam extends Param {
    private String streamUrl;
    private String streamKey;
    private int streamCdn;
    /**
     * Reported as its decimal string through String.valueOf, for example "0" when never set.
     */
    private long connectingStartTime;//连接开始处理时间
    private String connectStatusCode;
    private String protocol;
    private boolean connectingTimeout; //连接超时标志
    private boolean connectingFinished;//是否连接成功
    private long connectFinishTime;
    private String streamUuid;
    private int sdkType;
    private int platformCdn;
    private String platformUrl;

    public StreamConnectParam() {

    }

    /**
     * Sets the first ten fields. sdkType and platformCdn stay 0 and platformUrl stays null, which
     * the monitor reports as "0", "0" and "null" unless they are set afterwards.
     */
    public StreamConnectParam(String streamUrl, String streamKey, int streamCdn, long connectingStartTime,
                              String connectStatusCode, String protocol, boolean connectingTimeout,
                              boolean connectingFinished, long connectFinishTime, String streamUuid) {
        this.streamUrl = streamUrl;
        this.streamKey = streamKey;
        this.streamCdn = streamCdn;
        this.connectingStartTime = connectingStartTime;
        this.connectStatusCode = connectStatusCode;
        this.protocol = protocol;
        this.connectingTimeout = connectingTimeout;
        this.connectingFinished = connectingFinished;
        this.connectFinishTime = connectFinishTime;
        this.streamUuid = streamUuid;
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

    public int getStreamCdn() {
        return streamCdn;
    }

    public void setStreamCdn(int streamCdn) {
        this.streamCdn = streamCdn;
    }

    public long getConnectingStartTime() {
        return connectingStartTime;
    }

    public void setConnectingStartTime(long connectingStartTime) {
        this.connectingStartTime = connectingStartTime;
    }

    public String getConnectStatusCode() {
        return connectStatusCode;
    }

    public void setConnectStatusCode(String connectStatusCode) {
        this.connectStatusCode = connectStatusCode;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * When this is true, StreamConnectMonitor reports only the timeout flag and skips the
     * completion fields.
     */
    public boolean getConnectingTimeout() {
        return connectingTimeout;
    }

    public void setConnectingTimeout(boolean connectingTimeout) {
        this.connectingTimeout = connectingTimeout;
    }

    /**
     * Read only when connectingTimeout is false, and then reported as "1" for true or "0" for
     * false.
     */
    public boolean getConnectingFinished() {
        return connectingFinished;
    }

    public void setConnectingFinished(boolean connectingFinished) {
        this.connectingFinished = connectingFinished;
    }

    /**
     * Like connectingFinished, this is reported only for attempts that did not time out.
     */
    public long getConnectFinishTime() {
        return connectFinishTime;
    }

    public void setConnectFinishTime(long connectFinishTime) {
        this.connectFinishTime = connectFinishTime;
    }

    /**
     * Reported through String.valueOf, so an unset uuid appears as the text "null".
     */
    public String getStreamUuid() {
        return streamUuid;
    }

    public void setStreamUuid(String streamUuid) {
        this.streamUuid = streamUuid;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getPlatformCdn() {
        return platformCdn;
    }

    public void setPlatformCdn(int platformCdn) {
        this.platformCdn = platformCdn;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }
}
