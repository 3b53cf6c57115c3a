package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class GetLevelCoverResponse {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int status;
        public List<ScreenshotsViewListBean> screenshotsViewList;

        public static class ScreenshotsViewListBean {
            public int key;
            public String url;
        }
    }
}
