/*
 * Holds mutable details of a room and its anchor, set one field at a time through setters. Until a
 * setter runs, the strings are null, the numbers are 0 and the flags are false.
 */
package com.dallevex.nimo.entity.common;

public class LivingRoomBean {
    private String anchorName;
    private String anchorUrl;
    private long roomId;
    private long fanCount;
    private long anchorId;
    private long viewNum;
    private boolean isFloat;//是否是画中画
    private boolean orientation;//0竖屏  横屏

    public long getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorUrl() {
        return anchorUrl;
    }

    public long getFanCount() {
        return fanCount;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getViewNum() {
        return viewNum;
    }

    /**
     * The field is named isFloat, so the getter and setter use the names isFloat and setFloat.
     */
    public boolean isFloat() {
        return isFloat;
    }

    /**
     * Returns a boolean even though the field's comment describes it with 0, so per that comment
     * false stands for portrait.
     */
    public boolean isOrientation() {
        return orientation;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorUrl(String anchorUrl) {
        this.anchorUrl = anchorUrl;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    /**
     * The parameter name aFloat avoids a clash with the float keyword.
     */
    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }
}
