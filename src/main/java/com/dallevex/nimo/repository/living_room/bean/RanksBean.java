/*
 * Serializable record for one ranking entry: user ids, rank, consumption, royal level, avatar and
 * frame images, nickname, gender, a nested fan-card badge and a public level-info field. The
 * accessors only read or replace fields. gender and the fan card's leftBadgeIconV2 have getters
 * but no setters, so they hold 0 and null unless filled by deserialization or reflection.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.entity.transdown.UserLevelInfo;

import java.io.Serializable;

public class RanksBean implements Serializable {

    private long userId;
    private long udbUserId;
    private int rank;
    private long consumption;
    private int royalLevel;
    private String avatarUrl;
    private String avatarBoxUrl;
    private String dynamicAvatarBoxUrl;
    private String nickName;
    private FanCardBean fanCard;
    private int gender;
    /**
     * Unlike the other fields this one is public and has no accessors, so callers read and write
     * it directly.
     */
    public UserLevelInfo userLevelInfo;

    public int getGender() {
        return gender;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Takes an int although the field is a long; the value is widened on assignment, so this
     * setter can only store values within the int range.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getConsumption() {
        return consumption;
    }

    /**
     * As with setUserId, the int argument is widened to the long field, so values beyond the int
     * range cannot be set through this method.
     */
    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public FanCardBean getFanCard() {
        return fanCard;
    }

    public void setFanCard(FanCardBean fanCard) {
        this.fanCard = fanCard;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing RanksBean, and
     * serializing a FanCardBean also serializes that enclosing object.
     */
    public class FanCardBean implements Serializable {
        private String badgeName;
        private String badgeIcon;
        private int level;
        private String leftBadgeIconV2;

        public String getLeftBadgeIconV2() {
            return leftBadgeIconV2;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
