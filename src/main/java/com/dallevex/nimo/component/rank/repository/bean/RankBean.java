package com.dallevex.nimo.component.rank.repository.bean;

import com.dallevex.nimo.entity.transdown.UserLevelInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Consumption rank reply: code, message and the rank list in data.
 */
public class RankBean implements Serializable {

    public int code;
    public String message;
    public Data data;

    public static class Data implements Serializable {

        /**
         * Entries are Rank, as the rank views read them (and as Gson builds them from a reply);
         * the accessors stay raw for the views that take the list as another element type.
         */
        private List<Rank> ranks;

        public List getRanks() {
            return ranks;
        }

        public void setRanks(List ranks) {
            this.ranks = ranks;
        }

        public static class Rank implements Serializable {

            private long userId;
            private long udbUserId;
            private int rank;
            private long consumption;
            private int royalLevel;
            private int gender;
            private String avatarUrl;
            private String avatarBoxUrl;
            private String dynamicAvatarBoxUrl;
            private String nickName;
            private int isMystery;
            private FanCardBean fanCard;
            public UserLevelInfo userLevelInfo;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public void setUdbUserId(long udbUserId) {
                this.udbUserId = udbUserId;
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

            public void setConsumption(long consumption) {
                this.consumption = consumption;
            }

            public int getRoyalLevel() {
                return royalLevel;
            }

            public void setRoyalLevel(int royalLevel) {
                this.royalLevel = royalLevel;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getAvatarBoxUrl() {
                return avatarBoxUrl;
            }

            public void setAvatarBoxUrl(String avatarBoxUrl) {
                this.avatarBoxUrl = avatarBoxUrl;
            }

            public String getDynamicAvatarBoxUrl() {
                return dynamicAvatarBoxUrl;
            }

            public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
                this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getIsMystery() {
                return isMystery;
            }

            public void setIsMystery(int isMystery) {
                this.isMystery = isMystery;
            }

            public FanCardBean getFanCard() {
                return fanCard;
            }

            public void setFanCard(FanCardBean fanCard) {
                this.fanCard = fanCard;
            }
        }
    }
}
