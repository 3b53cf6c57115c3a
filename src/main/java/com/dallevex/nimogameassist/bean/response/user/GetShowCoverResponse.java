package com.dallevex.nimogameassist.bean.response.user;

import java.util.List;

/**
 * The anchor's show covers (key and url each) and their review status under data.result.
 */
public class GetShowCoverResponse {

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

            public int status;
            private List<ScreenshotsViewListBean> screenshotsViewList;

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
