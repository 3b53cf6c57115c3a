/*
 * Carries one room id, given at construction and changeable through setRoomId.
 */
package com.dallevex.nimo.livingroom.event;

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
