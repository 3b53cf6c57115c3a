/*
 * Plain serializable holder for one followed anchor in a list: display name, image, fan count,
 * numeric ID and two int flags, each read and written only through its own getter and setter with
 * no checks or defaults beyond Java's zero and null.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;

/**
 * 关注的好友
 */

public class FollowWithFriendBean implements Serializable {


    private String anchorName;
    private String anchorImage;
    private int fanCount;
    private long anchorID;
    /**
     * Both flags are ints, not booleans, so any value the setter receives is stored as is; no
     * range is enforced here.
     */
    private int relationship;// 是否关注
    private int authenticatedAnchor;// 是否认证主播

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
