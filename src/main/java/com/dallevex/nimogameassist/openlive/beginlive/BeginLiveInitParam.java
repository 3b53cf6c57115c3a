/*
 * Immutable holder for the options BeginLiveManager reads when it builds a BeginLiveReq: the
 * kick-other flag, live type, room type, theme and stream info. Values are set once, through the
 * constructor directly or through the nested Builder, and are exposed only through getters, so an
 * instance can be passed around and read repeatedly without changing.
 */
package com.dallevex.nimogameassist.openlive.beginlive;

import com.duowan.NimoStreamer.StreamInfo;

/**
 * 开播前的一些初始化配置信息<p>
 * 可使用Builder来进行初始化
 */
public class BeginLiveInitParam {

    /**
     * 是否踢掉其他用户
     */
    private boolean kickOther;
    /**
     * 开播类型
     */
    private int liveType;
    /**
     * 房间类型
     */
    private long roomType;
    /**
     * 直播主题
     */
    private String roomTheme;
    /**
     * 流信息
     */
    private StreamInfo streamInfo;

    /**
     * @param kickOther  是否踢掉其他正在直播的用户
     * @param liveType   开播类型
     * @param roomType   房间类型
     * @param roomTheme  直播主题
     * @param streamInfo 推流信息
     */
    public BeginLiveInitParam(boolean kickOther, int liveType, long roomType, String roomTheme, StreamInfo streamInfo) {
        // Stores the arguments as given with no null or range checks, so a null roomTheme or
        // streamInfo is copied into the request as null.
        this.kickOther = kickOther;
        this.liveType = liveType;
        this.roomType = roomType;
        this.roomTheme = roomTheme;
        this.streamInfo = streamInfo;
    }

    /**
     * BeginLiveManager turns this flag into 1 or 0 for the request's kick-other field.
     */
    public boolean getKickOther() {
        return kickOther;
    }

    public int getLiveType() {
        return liveType;
    }

    public long getRoomType() {
        return roomType;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    /**
     * 构建者模式
     */
    public static final class Builder {
        /**
         * Fields left unset keep Java defaults at build time: false, 0, 0L and null.
         */
        private boolean kickOther;
        private int liveType;
        private long roomType;
        private String roomTheme;
        private StreamInfo streamInfo;

        public Builder() {
        }

        public Builder setKickOther(boolean kickOther) {
            this.kickOther = kickOther;
            return this;
        }

        public Builder setLiveType(int liveType) {
            this.liveType = liveType;
            return this;
        }

        public Builder setRoomType(long roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder setRoomTheme(String roomTheme) {
            this.roomTheme = roomTheme;
            return this;
        }

        public Builder setStreamInfo(StreamInfo streamInfo) {
            this.streamInfo = streamInfo;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several params.
         */
        public BeginLiveInitParam build() {
            return new BeginLiveInitParam(kickOther, liveType, roomType, roomTheme, streamInfo);
        }
    }
}
