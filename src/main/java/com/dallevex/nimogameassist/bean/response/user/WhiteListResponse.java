package com.dallevex.nimogameassist.bean.response.user;

import java.util.List;

/**
 * The countries (codes) whose users see the data-protection entries, under data.result.whiteList.
 */
public class WhiteListResponse {

    private int code;
    private String message;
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

            private List<String> whiteList;

            public List<String> getWhiteList() {
                return whiteList;
            }
        }
    }
}
