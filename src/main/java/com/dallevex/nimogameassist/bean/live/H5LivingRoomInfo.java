/*
 * Extends BaseJsInfo with live room details, each behind a getter and setter. These are the room,
 * anchor and game ids, a room theme, a business type, an lcid, a room type name and a
 * presenter-linking flag.
 */
package com.dallevex.nimogameassist.bean.live;

import com.dallevex.nimogameassist.bean.webview.BaseJsInfo;

public class H5LivingRoomInfo extends BaseJsInfo {
    private long roomid;
    private long anchorid;
    private String roomTheme;
    private long gameid;
    private int businessType;
    /**
     * Unlike the numeric lcid in the language model, this one is held as a String.
     */
    private String lcid;
    private String roomTypeName;
    /**
     * The accessors are isPresenterLinking and setPresenterLinking, so bean-style tools see a
     * property named presenterLinking.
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
