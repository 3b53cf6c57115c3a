package com.dallevex.nimogameassist.ui.floattools;

/**
 * Mutable room-id holder; the no-argument constructor leaves roomId at 0.
 */
public class RoomParam {
    public RoomParam() {
    }
    public long roomId;

    public RoomParam(long roomId) {
        this.roomId = roomId;
    }
}
