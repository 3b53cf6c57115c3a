/*
 * Holds one room id, set at construction and replaceable through its setter.
 */
package com.dallevex.nimo.event;

public class GiftRoomChange {
    private long roomId;

    public GiftRoomChange(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
