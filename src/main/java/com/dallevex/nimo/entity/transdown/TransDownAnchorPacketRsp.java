/*
 * Holds the data for an anchor fly-screen item returned by the gift panel: the fan's id, name and
 * avatar, the anchor's name, and the fan's badge. It is a mutable bean that is filled through its
 * setters. Its equals and hashCode key on fanId and fanName only, so collections can use it to
 * drop repeat fans.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;
import java.util.Objects;

/**
 * @Description: 礼物面板返回主播飞屏bean
 */
public class TransDownAnchorPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * Fixed serial id, so serialized instances stay readable as long as the class shape is kept
     * compatible.
     */
    private static final long serialVersionUID = 3386330315434235837L;
    private long fanId;

    private String fanName;
    private String anchorName;

    public TransDownAnchorPacketRsp() {
    }

    /**
     * This constructor leaves fanId at 0, and with fanId 0 an instance is equal only to itself.
     */
    public TransDownAnchorPacketRsp(String fanName, String anchorName) {
        this.fanName = fanName;
        this.anchorName = anchorName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public FanLevelBadge getFanBadgeInfo() {
        return fanBadgeInfo;
    }

    public long getFanId() {
        return fanId;
    }

    public String getFanName() {
        return fanName;
    }

    public String getFansAvatarUrl() {
        return fansAvatarUrl;
    }

    private FanLevelBadge fanBadgeInfo;

    private String fansAvatarUrl;

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setFanBadgeInfo(FanLevelBadge fanBadgeInfo) {
        this.fanBadgeInfo = fanBadgeInfo;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public void setFansAvatarUrl(String fansAvatarUrl) {
        this.fansAvatarUrl = fansAvatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransDownAnchorPacketRsp that = (TransDownAnchorPacketRsp) o;
        // Two instances are equal only when the id is positive and both id and name match. For
        // example, id 5 and name "a" on both sides gives true, but id 0 on both sides gives false
        // even though the hash codes match. The same reference still returns true on the check
        // above.
        return fanId > 0 && fanId == that.fanId && Objects.equals(fanName, that.fanName);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares, so objects that are equal also hash the
        // same.
        return Objects.hash(fanId, fanName);
    }

    /**
     * Nested holder for the fan's level badge: its icons, name and level. It implements
     * Serializable so that it can be serialized as a field of the enclosing bean.
     */
    public static class FanLevelBadge implements Serializable {
        private String badgeIcon;
        private String badgeName;
        private int fanLevel;
        private String leftBadgeIcon;
        private String leftBadgeIconV2;

        public String getBadgeIcon() {
            return badgeIcon;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public int getFanLevel() {
            return fanLevel;
        }

        public String getLeftBadgeIcon() {
            return leftBadgeIcon;
        }

        public String getLeftBadgeIconV2() {
            return leftBadgeIconV2;
        }

        public void setBadgeIcon(String badgeIcon) {
            this.badgeIcon = badgeIcon;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public void setFanLevel(int fanLevel) {
            this.fanLevel = fanLevel;
        }

        public void setLeftBadgeIcon(String leftBadgeIcon) {
            this.leftBadgeIcon = leftBadgeIcon;
        }

        public void setLeftBadgeIconV2(String leftBadgeIconV2) {
            this.leftBadgeIconV2 = leftBadgeIconV2;
        }
    }

}
