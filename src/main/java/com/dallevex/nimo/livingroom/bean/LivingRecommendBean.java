/*
 * Describes one recommended room: a recommend URL, viewer count, room and anchor ids, room type,
 * anchor name and room name.
 */
package com.dallevex.nimo.livingroom.bean;

public class LivingRecommendBean {
    private String mRecommendUrl;
    private long mViewerCount;

    public long roomId;
    public long anchorId;
    public long roomType;
    private String mAnchorName;
    private String mRoomName;

    public String getRecommendUrl() {
        return mRecommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.mRecommendUrl = recommendUrl;
    }

    /**
     * The viewer count is reached through getViewer and setViewer, although the field is
     * mViewerCount. Room id, anchor id and room type are public fields with no accessors.
     */
    public long getViewer() {
        return mViewerCount;
    }

    public void setViewer(long viewer) {
        this.mViewerCount = viewer;
    }

    public String getAnchorName() {
        return mAnchorName;
    }

    public void setAnchorName(String anchorName) {
        this.mAnchorName = anchorName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }
}
