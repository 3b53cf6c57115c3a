/*
 * Holds one participant of a link session. It combines the inherited user profile with session id,
 * seat position, status, owner flag, volume, stream name, layout rectangles, render position and
 * video parameters. copyData takes another LinkUser's values by first calling UserInfo.copyData
 * and then assigning its own fields. It puts the two rectangles into new Rect objects, so later
 * edits to the source's rects do not reach this object. The rest is plain getters and setters that
 * store and return references directly.
 */
package com.dallevex.link.bean;

import android.graphics.Rect;

public class LinkUser extends UserInfo {
    /***当前用户会话id*/
    private String sessionId;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * without the accessors.
     */
    int aspectRatioType; //画面模式

    private int pos;

    /**
     * Starts at 0 until setStatus or copyData changes it.
     */
    private int status = 0;

    private boolean owner;

    /**音量**/
    private int volume = 100;

    private String streamName;

    private Rect putRect;

    private Rect cropRect;

    /******横屏模式***/
    private boolean isLangScape;

    private int renderPos; //渲染位置

    private int videoBitrate;

    private int videoWidth;

    private int videoHeight;

    /**
     * Does nothing when given null. Primitives and Strings are assigned directly. pkRankInfo ends
     * up as the same object as in the source, not a duplicate.
     */
    public void copyData(LinkUser u) {
        if(u==null){
            return;
        }
        super.copyData(u);
        this.sessionId = u.sessionId;
        this.status = u.status;
        this.pos = u.pos;
        this.owner = u.owner;
        this.volume = u.volume;
        this.isLangScape = u.isLangScape;
        this.renderPos = u.renderPos;
        this.aspectRatioType = u.aspectRatioType;
        this.streamName = u.streamName;
        this.videoBitrate = u.videoBitrate;
        this.videoWidth = u.videoWidth;
        this.videoHeight = u.videoHeight;
        this.pkRankInfo = u.pkRankInfo;
        // A null source rect leaves this object's current rect in place instead of clearing it.
        // Copying onto a reused object can therefore keep a rectangle from earlier.
        if (u.putRect != null) {
            this.putRect = new Rect(u.putRect);
        }
        if (u.cropRect != null) {
            this.cropRect = new Rect(u.cropRect);
        }

    }

    public int getAspectRatioType() {
        return aspectRatioType;
    }

    /**
     * Returns the held Rect itself, so a caller that mutates it changes this user's crop area.
     */
    public Rect getCropRect() {
        return cropRect;
    }

    public int getPos() {
        return pos;
    }

    public Rect getPutRect() {
        return putRect;
    }

    public int getRenderPos() {
        return renderPos;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isLangScape() {
        return isLangScape;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setAspectRatioType(int aspectRatioType) {
        this.aspectRatioType = aspectRatioType;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setLangScape(boolean langScape) {
        isLangScape = langScape;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Stores the given Rect by reference, unlike copyData, which makes a new Rect.
     */
    public void setPutRect(Rect putRect) {
        this.putRect = putRect;
    }

    public void setRenderPos(int renderPos) {
        this.renderPos = renderPos;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Prints the session, position, video, rect and volume fields plus the parent's identity
        // fields. Status, owner, render position, aspect ratio type, friend, anchor and source
        // type are not included.
        return "LinkUser{" +
                "sessionId='" + sessionId + '\'' +
                ", pos=" + pos +
                ", isLangScape=" + isLangScape +
                ", streamName='" + streamName + '\'' +
                ", videoBitrate=" + videoBitrate +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", putRect=" + putRect +
                ", cropRect=" + cropRect +
                ", volume=" + volume +
                ", uid=" + uid +
                ", roomID=" + roomID +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", deviceType=" + deviceType +
                ", royalLevel=" + royalLevel +
                ", callingCode=" + callingCode +
                ", followCnt=" + followCnt +
                '}';
    }
}
