/*
 * Wraps a room id that, unlike the final fields of LivingOnLeaveEvent, can be replaced after
 * construction through setRoomId.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingRoomChange {

    private long roomId;

    public LivingRoomChange(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
