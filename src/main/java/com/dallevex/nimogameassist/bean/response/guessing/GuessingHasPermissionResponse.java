package com.dallevex.nimogameassist.bean.response.guessing;

/**
 * Answer with one flag: whether the streamer may start guessing.
 */
public class GuessingHasPermissionResponse {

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
