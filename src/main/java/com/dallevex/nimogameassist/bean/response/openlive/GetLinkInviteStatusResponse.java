package com.dallevex.nimogameassist.bean.response.openlive;

/**
 * The streamer's setting for link invitations from other streamers.
 */
public class GetLinkInviteStatusResponse {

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

            private int linkInviteStatus;

            public int getLinkInviteStatus() {
                return linkInviteStatus;
            }
        }
    }
}
