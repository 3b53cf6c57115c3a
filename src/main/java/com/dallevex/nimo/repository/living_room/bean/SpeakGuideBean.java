/*
 * Holds a room id and a user id set in the constructor. Both fields are public, and only udbUserId
 * has a getter and a setter.
 */
package com.dallevex.nimo.repository.living_room.bean;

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
