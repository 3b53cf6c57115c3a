/*
 * Models a paged clip video reply: a status code, a message, and data that holds paging counters
 * plus the video list for the current page.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

public  class ClipVideoRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageControlViewDTO pageControlView;
        public List<LiveVideoView> liveVideoViewList;

        /**
         * Page counters as sent; each one stays 0 when it is missing from the JSON.
         */
        public static class PageControlViewDTO {
            public int pageSize;
            public int pageIndex;
            public int pageCount;
            public int count;
            public int pageStep;
        }
    }
}
