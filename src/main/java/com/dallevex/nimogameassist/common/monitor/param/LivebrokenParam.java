/*
 * Describes one broken live stream (room, break kind, retries, duration, network and reason) as a
 * plain bean on top of Param; each setter stores its value unchanged.
 */
package com.dallevex.nimogameassist.common.monitor.param;

public class LivebrokenParam extends Param {
    
    private String roomId;          // 房间ID
    private int brokenType;         // 断流类型
    /**
     * Starts at 0 and is never incremented here; the caller supplies the count.
     */
    private int retryTimes;         // 重试次数
    /**
     * Stored as an int, so a caller holding a long duration must narrow it, which wraps for values
     * above Integer.MAX_VALUE.
     */
    private int duration;           // 断流时长
    /**
     * networkType and the network string further down are separate fields. Setting one never
     * updates the other, so both must be set if readers use both.
     */
    private int networkType;        // 网络类型
    private String reason;          // 断流原因
    private String streamUrl;       // 推流地址
    
    public String getRoomId() {
        return roomId;
    }
    
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    
    public int getBrokenType() {
        return brokenType;
    }
    
    public void setBrokenType(int brokenType) {
        this.brokenType = brokenType;
    }
    
    public int getRetryTimes() {
        return retryTimes;
    }
    
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
    
    public int getDuration() {
        return duration;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    public int getNetworkType() {
        return networkType;
    }
    
    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
    
    public String getReason() {
        return reason;
    }
    
    public void setReason(String reason) {
        this.reason = reason;
    }
    
    public String getStreamUrl() {
        return streamUrl;
    }
    
    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /** The connection's type name (WIFI, 4G, ...) when the stream broke. */
    private String network;

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}
