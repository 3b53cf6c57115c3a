/*
 * Immutable pair of a room id and an anchor uid; both fields are final and are set once in the
 * constructor.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingOnLeaveEvent {
    public final long roomId;
    public final long anchorUid;

    public LivingOnLeaveEvent(long roomId, long anchorUid) {
        this.roomId = roomId;
        this.anchorUid = anchorUid;
    }
}
