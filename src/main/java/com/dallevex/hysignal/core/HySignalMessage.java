/*
 * Holds one message sent or returned through HySignal: a return code, timestamp, raw payload
 * bytes, tag, enabled and retry flags, and a sender name. The constructor sets every field except
 * retry through its setter, so retry starts false. The code, data and tag setters are
 * package-private, so only classes in this package can change them after construction.
 */
package com.dallevex.hysignal.core;

/**
 * HySignal 发送及返回的消息
 */
@Deprecated
public final class HySignalMessage {
    int                     code          = 0;                                                               //返回码
    long                    timestamp     = 0;                                                               //时间戳
    byte[]                  data          = null;                                                            //数据
    String                  tag           = "";
    boolean                 enabled       = false;
    /**
     * Not a constructor argument; only setRetry changes it.
     */
    boolean                 retry         = false;
    String                  sender        = "Unknown";

    public HySignalMessage(int code, byte[] data, String tag, long timestamp, boolean enabled, String sender){
        setCode(code);
        setData(data);
        setTag(tag);
        setTimestamp(timestamp);
        setEnabled(enabled);
        // Replaces the default "Unknown" with whatever is passed, including null.
        setSender(sender);
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }


    public int getCode(){
        return code;
    }

    void setCode(int code){
        this.code = code;
    }

    public long getTimestamp(){
        return timestamp;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored array itself, so changes made by a caller are seen by every later reader.
     */
    public byte[] getData(){
        return data;
    }

    void setData(byte[] data){
        this.data = data;
    }

    public String getTag(){
        return this.tag;
    }

    void setTag(String tag){
        this.tag = tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
