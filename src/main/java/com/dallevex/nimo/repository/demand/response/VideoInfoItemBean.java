/*
 * Data holder for one video entry: title, play count, update time as text, clip author, a dot type
 * code and like count, each exposed through a plain getter and setter. Like the anchor item, it
 * extends IBaseData typed with itself, so it can share a list typed by IBaseData.
 */
package com.dallevex.nimo.repository.demand.response;

public class VideoInfoItemBean extends IBaseData<VideoInfoItemBean> {
    private String videoTitle;
    /**
     * A boxed Long, unlike upNum, so it can be null when absent; unboxing a null from getPlayNum
     * into a long throws NullPointerException.
     */
    private Long playNum;
    private String updatedTime;
    private String clipAuthorName;
    private int dotType;
    private long upNum;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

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
