/*
 * Holds a room's identity and display data: room and anchor ids, two flags, anchor name and URL,
 * view count and fan count, each read and written through a getter and setter.
 */
package com.dallevex.nimo.livingroom.bean;

public class LivingRoomBean {
    private long roomId;
    private long anchorId;
    /**
     * Stored as a boolean; the code shown gives no mapping from true or false to a particular
     * screen orientation.
     */
    private boolean orientation;
    private boolean isFloat;
    private String anchorName ;
    private String anchorUrl ;
    private long viewNum ;
    private long fanCount ;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isOrientation() {
        return orientation;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public boolean isFloat() {
        return isFloat;
    }

    /**
     * The getter and setter are named isFloat and setFloat, the usual bean pairing for a boolean
     * field called isFloat.
     */
    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorUrl() {
        return anchorUrl;
    }

    public void setAnchorUrl(String anchorUrl) {
        this.anchorUrl = anchorUrl;
    }

    public long getViewNum() {
        return viewNum;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }
}
