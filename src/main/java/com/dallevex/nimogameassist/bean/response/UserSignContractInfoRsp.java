package com.dallevex.nimogameassist.bean.response;

/**
 * The user's guild contract: data.result.guildId is the guild the user signed with.
 */
public class UserSignContractInfoRsp {

    public int code;
    public DataBean data;

    public static class DataBean {

        public ResultBean result;

        public static class ResultBean {

            private long guildId;

            public long getGuildId() {
                return guildId;
            }
        }
    }
}
