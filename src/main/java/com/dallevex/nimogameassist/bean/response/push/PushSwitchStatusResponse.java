package com.dallevex.nimogameassist.bean.response.push;

/**
 * The stream push switch after a change.
 */
public class PushSwitchStatusResponse {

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
