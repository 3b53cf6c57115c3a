/*
 * Serializable value object that carries share context: an origin, a room id, the sharing user, a
 * source, a first-entry flag and mid. Each field is set and read through plain accessors with no
 * validation.
 */
package com.dallevex.nimo.libpayment.utils;

import java.io.Serializable;

public class ShareData implements Serializable  {
    String from;
    String roomid;
    String shareuser;
    String source;
    /**
     * Defaults to false until setFirstIn is called.
     */
    boolean firstIn;
    private String mid;

    public boolean isFirstIn() {
        return firstIn;
    }

    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getShareuser() {
        return shareuser;
    }

    public void setShareuser(String shareuser) {
        this.shareuser = shareuser;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }



    /**
     * Only from, shareuser and roomid appear in the text, so source, firstIn and mid never show up
     * in logs built from this string.
     */
    @Override
    public String toString() {
        return "ShareData{" +
                "from='" + from + '\'' +
                ", shareuser='" + shareuser + '\'' +
                ", roomid='" + roomid + '\'' +
                '}';
    }
}
