/*
 * Holds one recommended live room: a recommend URL, a viewer count and anchor and room names
 * behind accessors, plus anchor, room and room-type ids as public fields.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingRecommendBean {

    private String mRecommendUrl;
    /**
     * anchorId, roomId and roomType have no accessors, so callers read and write them directly;
     * all three default to 0.
     */
    public long anchorId;
    private long mViewerCount;
    private String mAnchorName;
    public long roomId;
    public long roomType;
    private String mRoomName;

    public LivingRecommendBean() {
    }

    public String getRecommendUrl() {
        return mRecommendUrl;
    }

    public void setRecommendUrl(String mRecommendUrl) {
        this.mRecommendUrl = mRecommendUrl;
    }

    /**
     * getViewer and setViewer read and write mViewerCount, despite the different name.
     */
    public long getViewer() {
        return mViewerCount;
    }

    public void setViewer(long mViewerCount) {
        this.mViewerCount = mViewerCount;
    }

    public String getAnchorName() {
        return mAnchorName;
    }

    public void setAnchorName(String mAnchorName) {
        this.mAnchorName = mAnchorName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }
}
