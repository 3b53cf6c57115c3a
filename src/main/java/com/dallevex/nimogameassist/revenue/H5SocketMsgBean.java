/*
 * Plain holder for a message with an integer code, a text message, a long timestamp and a data
 * payload kept as a raw string; nothing here parses or checks the fields.
 */
package com.dallevex.nimogameassist.revenue;

public class H5SocketMsgBean {


    /**
     * Unset fields keep Java defaults: 0 for code and timestamp, and null for message and data.
     */
    private int code;
    private String message;
    private long timestamp;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
