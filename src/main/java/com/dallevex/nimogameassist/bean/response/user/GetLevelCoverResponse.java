package com.dallevex.nimogameassist.bean.response.user;

import java.util.List;

/**
 * Response with the room's screenshots (key and url each) and their review status under data.result.
 */
public class GetLevelCoverResponse {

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

            private int status;
            private List<ScreenshotsViewListBean> screenshotsViewList;

            public int getStatus() {
                return status;
            }

            public List<ScreenshotsViewListBean> getScreenshotsViewList() {
                return screenshotsViewList;
            }

            public static class ScreenshotsViewListBean {

                private int key;
                private String url;

                public int getKey() {
                    return key;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
