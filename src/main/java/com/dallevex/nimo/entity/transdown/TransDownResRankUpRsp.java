package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * An anchor rose on a resource rank; the public screen shows it only in the room it names.
 */
public class TransDownResRankUpRsp extends BaseTransDownPacketRsp implements Serializable {

    public long roomId;
    public int rank;
    public String nickName;
    public FanCardBean fanCard;

    /**
     * The fan badge of the anchor's fan club, shown before the rank line.
     */
    public static class FanCardBean implements Serializable {
        private int level;
        private String badgeName;
        private String badgeIcon;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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
