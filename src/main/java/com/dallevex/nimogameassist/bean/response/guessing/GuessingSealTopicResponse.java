package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer with one flag: whether the topic was closed for betting.
 */
public class GuessingSealTopicResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
