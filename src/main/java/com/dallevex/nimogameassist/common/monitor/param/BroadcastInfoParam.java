/*
 * Bundles one snapshot of broadcast measurements (frame size, CPU and memory usage, network
 * quality, frame counts) together with the session, the stream address and any error text, as a
 * plain bean on top of Param. The fields are independent: setters store values unchanged and
 * getters return them, and nothing derives one field from another.
 */
package com.dallevex.nimogameassist.common.monitor.param;

public class BroadcastInfoParam extends Param {

    private int width;
    private int height;
    /**
     * None of the five float measures gets a range or unit check, so whatever scale the caller
     * uses is stored as is.
     */
    private float cpuUsage;
    private float memoryUsage;
    private float frameRate;
    private float packetLoss;
    private float jitter;
    private float delay;
    private int droppedFrames;
    /**
     * maxFps and minFps are the only fields with a non-zero starting value, 20 each, so an object
     * whose frame limits were never set reports 20 for both rather than 0.
     */
    private int maxFps = 20;
    private int minFps = 20;
    private int retryCount;
    /**
     * These strings start as null and stay null until set, so readers of sessionId, streamUrl and
     * errorMessage must allow for that.
     */
    private String sessionId;
    private String streamUrl;
    private String errorMessage;
    
    
    public int getWidth() {
        return width;
    }
    
    public void setWidth(int width) {
        this.width = width;
    }
    
    public int getHeight() {
        return height;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    public float getCpuUsage() {
        return cpuUsage;
    }
    
    public void setCpuUsage(float cpuUsage) {
        this.cpuUsage = cpuUsage;
    }
    
    public float getMemoryUsage() {
        return memoryUsage;
    }
    
    public void setMemoryUsage(float memoryUsage) {
        this.memoryUsage = memoryUsage;
    }
    
    public float getFrameRate() {
        return frameRate;
    }
    
    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }
    
    public float getPacketLoss() {
        return packetLoss;
    }
    
    public void setPacketLoss(float packetLoss) {
        this.packetLoss = packetLoss;
    }
    
    public float getJitter() {
        return jitter;
    }
    
    public void setJitter(float jitter) {
        this.jitter = jitter;
    }
    
    public float getDelay() {
        return delay;
    }
    
    public void setDelay(float delay) {
        this.delay = delay;
    }
    
    public int getDroppedFrames() {
        return droppedFrames;
    }
    
    public void setDroppedFrames(int droppedFrames) {
        this.droppedFrames = droppedFrames;
    }
    
    public int getMaxFps() {
        return maxFps;
    }
    
    /**
     * Nothing keeps minFps at or below maxFps: calling setMaxFps(15) while minFps is still 20
     * leaves the minimum above the maximum.
     */
    public void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }
    
    public int getMinFps() {
        return minFps;
    }
    
    public void setMinFps(int minFps) {
        this.minFps = minFps;
    }
    
    public int getRetryCount() {
        return retryCount;
    }
    
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getStreamUrl() {
        return streamUrl;
    }
    
    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
