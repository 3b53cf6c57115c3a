package com.dallevex.nimogameassist.bean.response.openlive;

import java.util.List;

/**
 * The room's gift ranking: per viewer the place, the amount given, name, avatar and frame, royal
 * level and the fan card worn.
 */
public class OpenRankListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class FanCard {
            public int level;
            public String badgeName;
            public String badgeIcon;
        }

        public static class ResultBean {

            private List<RanksBean> ranks;

            public List<RanksBean> getRanks() {
                return ranks;
            }

            public static class RanksBean {

                private long udbUserId;
                private long userId;
                private String nickName;
                private String avatarUrl;
                private String avatarBoxUrl;
                private int rank;
                private int royalLevel;
                private long consumption;
                private FanCard fanCard;

                public long getUdbUserId() {
                    return udbUserId;
                }

                public long getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getAvatarBoxUrl() {
                    return avatarBoxUrl;
                }

                public int getRank() {
                    return rank;
                }

                public int getRoyalLevel() {
                    return royalLevel;
                }

                public long getConsumption() {
                    return consumption;
                }

                public FanCard getFanCard() {
                    return fanCard;
                }
            }
        }
    }
}
