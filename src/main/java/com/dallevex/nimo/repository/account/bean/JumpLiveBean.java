/*
 * Serializable pair of an anchor id and a room id, both long, with getters and setters whose names
 * keep the fields' underscores.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class JumpLiveBean implements Serializable {
    private long anchor_id;
    private long room_id;

    public long getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }
}
