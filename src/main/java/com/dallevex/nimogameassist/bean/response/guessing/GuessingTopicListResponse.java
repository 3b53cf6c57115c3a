package com.dallevex.nimogameassist.bean.response.guessing;

import java.util.List;

/**
 * The streamer's saved guessing topics: each with its id, title, the two sides and how long after
 * the start betting closes (a TimeType value).
 */
public class GuessingTopicListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private long id;
            private String title;
            private String item1;
            private String item2;
            private int sealAfter;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getItem1() {
                return item1;
            }

            public String getItem2() {
                return item2;
            }

            public int getSealAfter() {
                return sealAfter;
            }
        }
    }
}
