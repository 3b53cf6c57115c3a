/*
 * Serializable downstream packet bean carrying a badge name and badge id, a level, fan and anchor
 * ids, and a fan type, each with a plain getter and setter and no checks.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownFanJoinClubPacketRsp extends BaseTransDownPacketRsp implements Serializable  {
    /**
     * Nothing is initialised, so unset numbers read 0 and badgeName reads null.
     */
    private static final long serialVersionUID = 3386330315434235837L;
    
    private String badgeName;

    private int level;

    private long fanId;

    private long anchorId;

    private long badgeId;

    /**
     * fanType is an int code passed through as received; no values are defined here.
     */
    private int fanType;

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public int getFanType() {
        return fanType;
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }
}
