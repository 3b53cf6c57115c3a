/*
 * Plain data record for one recommended entry: an id, an image, a name, a fan count and a type
 * label, held in private fields behind getters and setters.
 */
package com.dallevex.nimo.repository.account.bean;

/**
 * Unlike the follow-list beans, it does not implement Serializable, and its id accessor is spelled
 * getAnchorId rather than getAnchorID.
 */
public class RecommendAnchorDataBean {

    private long anchorId;
    private String anchorImage;
    private String anchorName;
    private int fanCount;
    private String typeLabel;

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
