/*
 * Pairs a room id with a udb user id, both set by the constructor. Both fields are public, and
 * only the user id also has a getter and setter.
 */
package com.dallevex.nimo.livingroom.bean;

public class SpeakGuideBean {
    public long roomId;
    public long udbUserId;

    public SpeakGuideBean(long roomId, long udbUserId) {
        this.roomId = roomId;
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
