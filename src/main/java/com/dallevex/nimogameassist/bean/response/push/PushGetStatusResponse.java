package com.dallevex.nimogameassist.bean.response.push;

/**
 * Whether the user gets a push when a followed anchor starts streaming.
 */
public class PushGetStatusResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean streamStatus;

        public boolean isStreamStatus() {
            return streamStatus;
        }
    }
}
