/*
 * Serializable pair of long IDs, anchor and room, with snake_case accessors that match the field
 * names; both stay 0 until set.
 */
package com.dallevex.nimo.usersystem.bean;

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
