package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * The streamer's place on the star ranking: country, ranking type, days and rank.
 */
public class StarRankListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private String countryCode;

            private int rankType;

            private int days;

            private int rank;

            public String getCountryCode() {
                return countryCode;
            }

            public int getRankType() {
                return rankType;
            }

            public int getDays() {
                return days;
            }

            public int getRank() {
                return rank;
            }
        }
    }
}
