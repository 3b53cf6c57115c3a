/*
 * Display data for one recommended anchor: ID, avatar image, name, fan count and a label, each
 * behind a plain getter and setter. It does not implement Serializable, so it cannot go through
 * Java serialization.
 */
package com.dallevex.nimo.usersystem.bean;

public class RecommendAnchorDataBean {
    private long anchorId;
    private String anchorImage;//用户头像
    private String anchorName;//主播名
    /**
     * As an int this tops out at 2147483647 fans; larger counts cannot be stored.
     */
    private int fanCount;//主播的粉丝数量
    private String typeLabel; //标签

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

}
