/*
 * Mutable bean describing the current live room: business type, anchor, room and game ids, theme,
 * room type name, lcid and a presenter-linking flag. Each field has a plain getter and setter,
 * with no checks and no defaults beyond Java's zero, null and false.
 */
package com.dallevex.nimo.common.bean;

public class H5LivingRoomInfo {

    private int businessType;

    /**
     * Ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long anchorid;

    private long roomid;

    private String roomTheme;

    private long gameid;

    private String roomTypeName;

    private String lcid;

    /**
     * By JavaBeans naming, the accessors isPresenterLinking and setPresenterLinking expose this
     * field as the property presenterLinking.
     */
    private boolean isPresenterLinking;

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public long getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(long anchorid) {
        this.anchorid = anchorid;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getGameid() {
        return gameid;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public boolean isPresenterLinking() {
        return isPresenterLinking;
    }

    public void setPresenterLinking(boolean presenterLinking) {
        isPresenterLinking = presenterLinking;
    }
}
