/*
 * Extends the basic user profile with one participant's co-streaming state: channel, slot and
 * window position, mute and volume, orientation, stream name, and video size with render and crop
 * rectangles. copyLinkFrom duplicates another participant, delegating profile fields to
 * UserInfo.copyFrom, and the getters and setters expose each field directly.
 */
package com.dallevex.live.link.bean;

import android.graphics.Rect;

public class LinkUser extends UserInfo {

    /** 频道号 */
    private String channelName;
    /** 用户连麦槽位 */
    private int slotIndex = 0;
    /** 用户连麦窗口位置 */
    private int position;
    /** 当前这路，是否静音 */
    private boolean muted;
    /** 音量 */
    private int volume = 100;
    /** 是否横屏 */
    private boolean landscape;
    /** 最终推流的流名 */
    private String streamName;
    /**
     * Width used for layout, kept separate from the video's own width and height below; all three
     * start at 0.
     */
    private int layoutWidth;
    private int videoWidth;
    private int videoHeight;

    /** 渲染区域 */
    private Rect renderRect;
    /** 视频裁剪区域 */
    private Rect cropRect;

    /**
     * Null input leaves this object unchanged. Scalar and string fields are overwritten, but the
     * rectangles are cloned, so later edits to the source's Rects do not reach this copy.
     */
    public void copyLinkFrom(LinkUser user) {
        if (user == null) return;
        super.copyFrom(user);
        this.channelName = user.channelName;
        this.slotIndex = user.slotIndex;
        this.position = user.position;
        this.muted = user.muted;
        this.volume = user.volume;
        this.landscape = user.landscape;
        this.layoutWidth = user.layoutWidth;
        this.streamName = user.streamName;
        this.videoWidth = user.videoWidth;
        this.videoHeight = user.videoHeight;
        // When the source has no render or crop rect, this object keeps its current one rather
        // than being set to null; for example, copying a user whose renderRect is null onto one
        // that holds a rect leaves that rect in place.
        if(user.renderRect != null) {
            this.renderRect = new Rect(user.renderRect);
        }
        if(user.cropRect != null) {
            this.cropRect = new Rect(user.cropRect);
        }
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Returns the stored Rect itself, so a caller that mutates it changes this user's render area;
     * setRenderRect likewise stores the given reference without copying, as do the crop rect
     * accessors.
     */
    public Rect getRenderRect() {
        return renderRect;
    }

    public void setRenderRect(Rect renderRect) {
        this.renderRect = renderRect;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Includes position, orientation, stream and video details, volume and the inherited profile
     * fields, but not channel, slot, mute, layout width or rectangles.
     */
    @Override
    public String toString() {
        return "LinkUser" +
                "{" +
                ", pos=" + position +
                ", isLangScape=" + landscape +
                ", streamName='" + streamName + '\'' +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", volume=" + volume +
                ", uid=" + uid +
                ", roomID=" + roomId +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", deviceType=" + deviceType +
                ", royalLevel=" + royalLevel +
                ", callingCode=" + callingCode +
                ", followCnt=" + followCount +
                '}';
    }
}
