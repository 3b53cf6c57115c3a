/*
 * Holds the values that describe one broadcast start, as a plain bean on top of Param. Each field
 * is written through its setter and read back through its getter, with no checks, conversions or
 * links between fields.
 */
package com.dallevex.nimogameassist.common.monitor.param;

/**
 * Class: 开播参数
 */
public class BeginliveParam extends Param {
    /**
     * Every field starts at Java's default: null for strings and 0 for numbers. A reading of 0 or
     * null can therefore mean either "never set" or a real zero, and callers that need to tell the
     * two apart must track that themselves.
     */
    private String liveId;          // 直播ID
    private int liveType;           // 直播类型
    private int bitrate;            // 码率
    private int fps;                // 帧率
    private String streamUrl;       // 推流地址
    private int encoderType;        // 编码器类型
    /**
     * Kept as a long with no unit conversion, so getStartTime returns the value in whatever unit
     * the caller passed.
     */
    private long startTime;         // 开播时间
    private String deviceModel;     // 设备型号
    private int networkType;        // 网络类型
    private String appVersion;      // 应用版本
    private int sdkVersion;         // SDK版本
    
    public String getLiveId() {
        return liveId;
    }
    
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
    
    public int getLiveType() {
        return liveType;
    }
    
    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
    
    public int getBitrate() {
        return bitrate;
    }
    
    /**
     * Stores the value as given, so a zero or negative bitrate is kept unchanged; the same holds
     * for setFps and the other numeric setters.
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
    
    public int getFps() {
        return fps;
    }
    
    public void setFps(int fps) {
        this.fps = fps;
    }
    
    public String getStreamUrl() {
        return streamUrl;
    }
    
    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
    
    public int getEncoderType() {
        return encoderType;
    }
    
    public void setEncoderType(int encoderType) {
        this.encoderType = encoderType;
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    public String getDeviceModel() {
        return deviceModel;
    }
    
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    
    public int getNetworkType() {
        return networkType;
    }
    
    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
    
    public String getAppVersion() {
        return appVersion;
    }
    
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    
    public int getSdkVersion() {
        return sdkVersion;
    }
    
    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
