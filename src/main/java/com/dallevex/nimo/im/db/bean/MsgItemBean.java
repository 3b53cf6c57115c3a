/*
 * Plain data holder for one chat message: sender and receiver uids, send time, type, raw payload
 * bytes, order number, read flag, owning session, text, @ lists, expiry, status, version, retry
 * count and modification time. It has only field accessors and two constructors, with no checks or
 * derived values, so the bean itself enforces no rule on any field.
 */
package com.dallevex.nimo.im.db.bean;

import java.util.ArrayList;

/**
 *
 * Description: 消息数据项
 */
public class MsgItemBean {
    private long msgId; //消息id
    private long fromUid; //来自uid
    private long toUid; //指定发往uid
    private long sendTime; //消息发送的时间
    private int msgType; //消息类型
    /**
     * Held by reference: getPayload returns and setPayload stores the same array object, so a
     * caller that changes its bytes changes the bean.
     */
    private byte[] payload; //组包的buffer
    private long seqId; //消息顺序
    private boolean read; //消息是否已读
    private long sessionId; //所属session
    private String title; //消息内容标题
    private String text; //消息内容
    /**
     * Raw lists with no declared element type; atUids and nickNames are both null after the
     * no-argument constructor, so readers must allow for null.
     */
    private ArrayList atUids; //@人id
    private ArrayList nickNames; //@人昵称
    private long expireTime; //消息过期时间
    private int status; //数据状态
    private int version; //版本号
    /**
     * The no-argument constructor does not set this field, so it begins at the int default of 0.
     */
    private int retryCount; //重试次数
    private long lastModified; //最后修改时间
    
    /**
     * A new bean counts as already read, begins at version 1 and has empty, non-null title and
     * text; every id, time and counter is 0.
     */
    public MsgItemBean(){
        this.msgId = 0;
        this.fromUid = 0;
        this.toUid = 0;
        this.sendTime = 0;
        this.msgType = 0;
        this.payload = null;
        this.seqId = 0;
        this.sessionId = 0;
        this.read = true;
        this.title = "";
        this.text = "";
        this.expireTime = 0;
        this.nickNames = null;
        this.status = 0;
        this.version = 1;
        this.lastModified = 0;
    }

    /**
     * Argument order differs from field order: sessionId comes before read, and atUids precedes
     * expireTime while nickNames follows it, so positional calls must match this list exactly.
     */
    public MsgItemBean(long msgId, long fromUid, long toUid, long sendTime, int msgType,
            byte[] payload, long seqId, long sessionId, boolean read, String title,
            String text, ArrayList atUids, long expireTime, ArrayList nickNames,
            int status, int version, int retryCount, long lastModified) {
        this.msgId = msgId;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.sendTime = sendTime;
        this.msgType = msgType;
        this.payload = payload;
        this.seqId = seqId;
        this.sessionId = sessionId;
        this.read = read;
        this.title = title;
        this.text = text;
        this.atUids = atUids;
        this.expireTime = expireTime;
        this.nickNames = nickNames;
        this.status = status;
        this.version = version;
        this.retryCount = retryCount;
        this.lastModified = lastModified;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change the bean.
     */
    public ArrayList getAtUids(){ return atUids; }

    public boolean isRead() {
        return read;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getToUid() {
        return toUid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getSeqId() {
        return seqId;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public long getFromUid() {
        return fromUid;
    }

    /**
     * Returns the stored list itself; it is null unless a setter or the full constructor supplied
     * one.
     */
    public ArrayList getNickNames() {
        return nickNames;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setAtUids(ArrayList atUids) {
        this.atUids = atUids;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setNickNames(ArrayList nickNames) {
        this.nickNames = nickNames;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

}
