package com.dallevex.nimogameassist.bean.response.recruit;

/**
 * The newest recruit activity id under data.result.maxId; the screen stores it to tell new ones.
 */
public class RecruitMaxIdResponse {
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
            private long maxId;

            public long getMaxId() {
                return maxId;
            }
        }
    }
}
