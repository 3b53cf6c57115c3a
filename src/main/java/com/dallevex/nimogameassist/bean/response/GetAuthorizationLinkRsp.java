package com.dallevex.nimogameassist.bean.response;

/**
 * The Discord authorization page that the live settings open.
 */
public class GetAuthorizationLinkRsp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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

            private String authorizationLink;

            public String getAuthorizationLink() {
                return authorizationLink;
            }
        }
    }
}
