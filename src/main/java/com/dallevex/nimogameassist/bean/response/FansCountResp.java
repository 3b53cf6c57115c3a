package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the fan-count call: data.followCount is the anchor's fan count.
 */
public class FansCountResp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long followCount;

        public long getFollowCount() {
            return followCount;
        }
    }
}
