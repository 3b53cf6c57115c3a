/*
 * Holds one room id; the constructor argument named orientation is stored as roomId.
 */
package com.dallevex.nimo.event;

public class LivingRoomChange{

    private long roomId;

    public LivingRoomChange(long orientation) {
        this.roomId = orientation;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
