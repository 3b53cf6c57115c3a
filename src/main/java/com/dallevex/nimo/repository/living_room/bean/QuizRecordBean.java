package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

/**
 * One page of the user's bet records, with the offset of that page.
 */
public class QuizRecordBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;
        private List<PageListBean> pageList;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageInfoBean {
            private int offset;

            public int getOffset() {
                return offset;
            }
        }

        public static class PageListBean {
            private long betTime;
            private String title;
            private long betNum;
            private String betItem;
            private long betGain;

            public long getBetTime() {
                return betTime;
            }

            public String getTitle() {
                return title;
            }

            public long getBetNum() {
                return betNum;
            }

            public String getBetItem() {
                return betItem;
            }

            public long getBetGain() {
                return betGain;
            }
        }
    }
}
