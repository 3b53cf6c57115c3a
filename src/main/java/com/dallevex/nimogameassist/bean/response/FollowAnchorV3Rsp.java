package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the v3 follow call: code 200 on success, and the relationship after the follow in data.result.
 */
public class FollowAnchorV3Rsp {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private int relationship;

            public int getRelationship() {
                return relationship;
            }
        }
    }
}
