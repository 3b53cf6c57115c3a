package com.dallevex.nimogameassist.agora.model;

/**
 * The local user in the channel. The channel uid is the udb user id (JoinRoomParam joins with it);
 * the live mode is the portrait flag.
 */
public class LocalUserInfoParam {
    private long roomId;
    private String token;
    private long udbUserId;
    private long userId;
    private boolean portrait;
    private long joinChannelTime;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbId() {
        return udbUserId;
    }

    public long getUid() {
        return udbUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean getLiveMode() {
        return portrait;
    }

    public void setJoinChannelTime(long joinChannelTime) {
        this.joinChannelTime = joinChannelTime;
    }
}
