/*
 * Serializable record of one followed entry with a name, an image, a fan count, an id, a
 * relationship code and an authentication flag, all read and written only through plain getters
 * and setters.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization handles instances without any
 * custom code.
 */
public class FollowWithFriendBean implements Serializable {
    /**
     *  名字
     */
    private String anchorName;

    /**
     * 头像地址
     */
    private String anchorImage;

    /**
     * 粉丝数量
     */
    private int fanCount;

    /**
     * 用户id
     */
    private long anchorID;

    /**
     * Unlike its neighbours, relationship carries no note. It is an int code that is stored and
     * returned unchanged, with no range check here.
     */
    private int relationship;
    /**
     * 是否是认证主播
     */
    private int authenticatedAnchor;

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public long getAnchorID() {
        return anchorID;
    }

    public void setAnchorID(long anchorID) {
        this.anchorID = anchorID;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }
}
