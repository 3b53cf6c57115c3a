/*
 * Serializable downstream packet naming a fan and an anchor, with the fan's id and an optional
 * level badge. equals and hashCode use only fanId and fanName, so two packets for the same fan are
 * equal even when anchorName or the badge differ. equals also requires a positive fanId. For
 * example, two packets with fanId 0 and the same name are not equal; each equals only itself.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;
import java.util.Objects;

public class TransDownAnchorPacketRsp extends BaseTransDownPacketRsp implements Serializable  {
    private static final long serialVersionUID = 3386330315434235837L;

    private String fanName;

    private String anchorName;

    private long fanId;

    private FanLevelBadge fanBadgeInfo;

    public TransDownAnchorPacketRsp() {
    }

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    /**
     * Leaves fanId at 0 and fanBadgeInfo null, so the packet equals only itself until setFanId
     * gives it a positive id.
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
     * Nested badge holding a fan level and badge name. It defines no equals, so it plays no part
     * in packet equality.
     */
    public static class FanLevelBadge {
        private int fanLevel;
        private String badgeName;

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
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransDownAnchorPacketRsp that = (TransDownAnchorPacketRsp) o;
        return (fanId > 0) && (fanId == that.fanId) && Objects.equals(fanName, that.fanName);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null fanName, so hashing never throws; equal packets share fanId
        // and fanName and therefore get equal hashes.
        return Objects.hash(fanId, fanName);
    }
}
