/*
 * Mutable bundle of what is needed to join a room: user and room ids, token, nickname, extra text,
 * role, subscribe flag and video settings.
 */
package com.dallevex.nimogameassist.agora.model;

public class JoinRoomParam {
    private long userId;
    private long channelId;
    private long roomId;
    private String token;
    private String nickname;
    /**
     * Stays true unless a caller turns it off, since neither constructor touches it.
     */
    private boolean autoSubscribe = true;
    private String extra;
    private int userRole;
    private VideoParam videoParam;

    public JoinRoomParam() {
    }

    /**
     * Leaves channelId and userRole at 0 and autoSubscribe at true, and stores videoParam as
     * passed, so it may be null.
     */
    public JoinRoomParam(long userId, long roomId, String displayName, String extra, String token, String nickname, VideoParam videoParam) {
        this.userId = userId;
        this.roomId = roomId;
        this.extra = extra;
        this.token = token;
        this.nickname = nickname;
        this.videoParam = videoParam;
    }


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    public VideoParam getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParam videoParam) {
        this.videoParam = videoParam;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    /**
     * The defaults give a 480 by 864 portrait frame, a 5:9 ratio, at a frame rate of 20 and a
     * bitrate of 1200. The fields are public and are changed in place.
     */
    public static class VideoParam {
        public int width = 480;
        public int height = 864;
        public int frameRate = 20;
        public int bitrate = 1200;
    }
}
