package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer to adding a guessing topic: the new topic's id.
 */
public class GuessingAddTopicResponse {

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

            private long guessId;

            public long getGuessId() {
                return guessId;
            }
        }
    }
}
