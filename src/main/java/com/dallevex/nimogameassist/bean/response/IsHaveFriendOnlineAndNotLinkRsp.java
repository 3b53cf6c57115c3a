package com.dallevex.nimogameassist.bean.response;

/**
 * Whether a friend of the streamer is live and free to link.
 */
public class IsHaveFriendOnlineAndNotLinkRsp {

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

            private boolean friendCanLink;

            public boolean isFriendCanLink() {
                return friendCanLink;
            }
        }
    }
}
