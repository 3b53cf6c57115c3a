package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * The total of gifts the room has received.
 */
public class OpenRankAllGiftResponse {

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

            private Long gifts;

            public Long getGifts() {
                return gifts;
            }
        }
    }
}
