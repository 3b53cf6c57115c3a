/*
 * Serializable data bean for a live room: its id, theme, numeric room type and type name, and live
 * stream status. DemandVideoInfoBean carries one as onlineLiveRoomInfo.
 */
package com.dallevex.nimo.demand.serviceapi.response;

import java.io.Serializable;

/**
 * 直播间信息
 */
public class DemandRoomInfoBean implements Serializable {

    /**
     * Fixed serial version; changing it breaks reading back instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 3984059003230458049L;

    private long id;
    private String roomTheme;
    /**
     * The room type is kept both as a long id and as a display name. Nothing here keeps the two
     * consistent.
     */
    private long roomType;
    private String roomTypeName;
    /**
     * Live stream status is a raw int with no value set defined in this class.
     */
    private int liveStreamStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }
}
