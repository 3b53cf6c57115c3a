/*
 * One entry of a video list, holding title, clip author name, play count, update time, dotType and
 * up count. It extends IBaseData parameterised by its own type, so it can go into lists typed by
 * IBaseData, such as DemandComposeBean's dataList.
 */
package com.dallevex.nimo.demand.serviceapi.response;

/**
 * 视频信息列表单元
 */
public class VideoInfoItemBean extends IBaseData<VideoInfoItemBean> {
    private String videoTitle;
    private String clipAuthorName;
    /**
     * playNum is a boxed Long that may be null, while upNum is a primitive that defaults to 0.
     * Unboxing a null playNum into a long throws NullPointerException.
     */
    private Long playNum;
    /**
     * Kept as a raw string, as updatedTime is in DemandVideoInfoBean.
     */
    private String updatedTime;
    private int dotType;
    private long upNum;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the boxed value, which is null when never set.
     */
    public Long getPlayNum() {
        return playNum;
    }

    public void setPlayNum(Long playNum) {
        this.playNum = playNum;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getClipAuthorName() {
        return clipAuthorName;
    }

    public void setClipAuthorName(String clipAuthorName) {
        this.clipAuthorName = clipAuthorName;
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }
}
