package com.dallevex.nimo.event;

/**
 * Posted once the attribution SDK has finished: whether the user came by an invite, and the share
 * that brought them (from, room id, sharing user).
 */
public class AppFlyerInitFinishedEvent {
    public boolean isInvite;
    public String from;
    public String roomid;
    public String shareuser;

    public AppFlyerInitFinishedEvent(boolean isInvite, String from, String roomid, String shareuser) {
        this.isInvite = isInvite;
        this.from = from;
        this.roomid = roomid;
        this.shareuser = shareuser;
    }
}
