/*
 * Serializable push payload naming a fan and an anchor, with a fan id and an optional badge block.
 * Equality is defined on fanId and fanName, so hashed collections treat two packets with the same
 * positive fan id and the same name as one.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;
import java.util.Objects;

public class TransDownAnchorPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances loadable while fields stay compatible;
     * changing the value makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 3386330315434235837L;

    /**
     * The no-argument constructor leaves every field at its default: fanId 0, both names null and
     * the badge null.
     */
    public TransDownAnchorPacketRsp() {
    }

    /**
     *  粉丝ID
     */
    private long fanId;

    /**
     * 粉丝昵称
     */
    private String fanName;

    /**
     * 主播昵称
     */
    private String anchorName;

    /**
     * 粉丝加入团徽章信息
     */
    private FanLevelBadge fanBadgeInfo;

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    /**
     * This constructor sets only the two names; fanId stays 0 unless setFanId is called afterward.
     */
    public TransDownAnchorPacketRsp(String fanName, String anchorName) {
        this.fanName = fanName;
        this.anchorName = anchorName;
    }

    public String getFanName() {
        return fanName;
    }

    public FanLevelBadge getFanBadgeInfo() {
        return fanBadgeInfo;
    }

    public void setFanBadgeInfo(FanLevelBadge fanBadgeInfo) {
        this.fanBadgeInfo = fanBadgeInfo;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Two packets match only when fanId is positive and both fanId and fanName agree. With fanId 0
     * or below, distinct instances are never equal, even though their hash codes can be. fanName
     * may be null, and two null names agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransDownAnchorPacketRsp that = (TransDownAnchorPacketRsp) o;
        return fanId > 0 && fanId == that.fanId && Objects.equals(fanName, that.fanName);
    }

    /**
     * The hash uses the same two fields as equals, so equal packets always hash alike; for
     * example, fanId 5 with name "a" gives the same hash in any two instances.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fanId, fanName);
    }

    /**
     * Badge block with a level, a name and an icon. It stays null unless setFanBadgeInfo supplies
     * one, so readers must handle a missing badge.
     */
    public static class FanLevelBadge {
        private int fanLevel;
        private String badgeName;
        private String badgeIcon;

        public int getFanLevel() {
            return fanLevel;
        }

        public void setFanLevel(int fanLevel) {
            this.fanLevel = fanLevel;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public String getBadgeIcon() {
            return badgeIcon;
        }

        public void setBadgeIcon(String badgeIcon) {
            this.badgeIcon = badgeIcon;
        }
    }
}
