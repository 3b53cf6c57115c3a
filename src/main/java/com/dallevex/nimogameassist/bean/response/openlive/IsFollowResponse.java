package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * Whether one user follows the streamer.
 */
public class IsFollowResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean isFollow;

        public boolean isIsFollow() {
            return isFollow;
        }
    }
}
