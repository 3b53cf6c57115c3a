/*
 * Models a ranking response in three levels: a message and code at the top, a ranksData holding a
 * list of WrapConsumeRank, and each WrapConsumeRank pairing an int rankType with its list of
 * ConsumeRankBean entries. Every level only stores values, and nothing here is computed, validated
 * or sorted, so list order and rank numbers are whatever was assigned. The top and middle levels
 * have public fields as well as accessors, so writing a field directly or through its setter has
 * the same effect.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

public class Top3RankDataBean implements Serializable {

    public String message;
    public int code;
    /**
     * Null until set, and no default lists are created, so code walking data, then ranks, then
     * list must check each level for null.
     */
    public ranksData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ranksData getData() {
        return data;
    }

    public void setData(ranksData data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist on their own without any enclosing Top3RankDataBean.
     */
    public static class ranksData {

        public List<WrapConsumeRank> ranks;

        public List<WrapConsumeRank> getRanks() {
            return ranks;
        }

        public void setRanks(List<WrapConsumeRank> ranks) {
            this.ranks = ranks;
        }

        public static class WrapConsumeRank{
            /**
             * Stored as given with no allowed set of values checked, so several wrappers in ranks
             * may carry the same rankType.
             */
            public int rankType;
            public List<ConsumeRankBean> list;

            public int getRankType() {
                return rankType;
            }

            public void setRankType(int rankType) {
                this.rankType = rankType;
            }

            public List<ConsumeRankBean> getList() {
                return list;
            }

            public void setList(List<ConsumeRankBean> list) {
                this.list = list;
            }

            /**
             * One ranked entry; unlike the outer levels, its fields are private and reachable only
             * through the accessors.
             */
            public static class ConsumeRankBean {

                private long userId;
                private long udbUserId;
                private String nickName;
                private String avatarUrl;
                private String avatarBoxUrl;
                private String dynamicAvatarBoxUrl;
                /**
                 * Set directly rather than derived from the entry's position in list, so rank and
                 * list order can disagree if they are set separately.
                 */
                private int rank;
                /**
                 * consumption, liveStatus and concernStatus are typed Object, so any value is kept
                 * unchanged and callers must check its runtime type before casting.
                 */
                private Object consumption;
                private Object liveStatus;
                private Object concernStatus;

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

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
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

                public Object getConsumption() {
                    return consumption;
                }

                public void setConsumption(Object consumption) {
                    this.consumption = consumption;
                }

                public Object getLiveStatus() {
                    return liveStatus;
                }

                public void setLiveStatus(Object liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public Object getConcernStatus() {
                    return concernStatus;
                }

                public void setConcernStatus(Object concernStatus) {
                    this.concernStatus = concernStatus;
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
            }
        }


    }
}
