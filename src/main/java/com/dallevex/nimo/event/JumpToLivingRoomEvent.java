package com.dallevex.nimo.event;

/**
 * The anchor's room is ready: open it.
 */
public class JumpToLivingRoomEvent {
    public final long roomId;
    public final long anchorId;

    public JumpToLivingRoomEvent(long roomId, long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }
}
