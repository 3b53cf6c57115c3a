package com.dallevex.nimogameassist.bean.response;

/**
 * The VIP service's answer for a user's royal (noble) level, under data.result.
 */
public class UserRoyalLevelRsp {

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

            private long udbUserId;
            private int level;

            public long getUdbUserId() {
                return udbUserId;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
