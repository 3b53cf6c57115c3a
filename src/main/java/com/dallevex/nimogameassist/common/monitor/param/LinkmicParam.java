/*
 * Carries the details of one mic-link event as a plain bean on top of Param: the peer and stream,
 * the user and role, the outcome with its error text, the duration and a timestamp. Setters store
 * values unchanged and nothing ties one field to another.
 */
package com.dallevex.nimogameassist.common.monitor.param;

/**
 * Class: 连麦参数
 */
public class LinkmicParam extends Param {
    private String peerId;          // 对端ID
    private String streamId;        // 流ID
    private int linkType;           // 连麦类型
    private int micStatus;          // 麦克风状态
    private String userName;        // 用户名
    private int role;               // 角色
    /**
     * Duration is a long here, while LivebrokenParam keeps its duration as an int, so copying from
     * this class to that one needs a narrowing cast.
     */
    private long duration;          // 连麦时长
    private String sessionId;       // 会话ID
    /**
     * resultCode starts at 0, a value a caller might also use as a real code, so an unset result
     * and a stored 0 look the same.
     */
    private int resultCode;         // 结果代码
    private String errorMessage;    // 错误信息
    /**
     * Held as a long with no unit conversion and set separately from duration, so nothing checks
     * that the two agree.
     */
    private long timestamp;         // 时间戳
    
    public String getPeerId() {
        return peerId;
    }
    
    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }
    
    public String getStreamId() {
        return streamId;
    }
    
    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
    
    public int getLinkType() {
        return linkType;
    }
    
    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
    
    public int getMicStatus() {
        return micStatus;
    }
    
    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public int getRole() {
        return role;
    }
    
    public void setRole(int role) {
        this.role = role;
    }
    
    public long getDuration() {
        return duration;
    }
    
    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public int getResultCode() {
        return resultCode;
    }
    
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
