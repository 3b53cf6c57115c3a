package com.dallevex.nimogameassist.bean.response.openlive;

import java.util.List;

/**
 * Streamers found by a search, to invite to link: per streamer the id, name, avatar, sex, friendship and live state.
 */
public class AnchorSearchResponse {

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

            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                private long anchorId;

                private String avatarUrl;

                private boolean isFriend;

                private String nickName;

                private int sex;

                private int liveStatus;

                private int anchorType;

                public long getAnchorId() {
                    return anchorId;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public boolean isIsFriend() {
                    return isFriend;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getSex() {
                    return sex;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public int getAnchorType() {
                    return anchorType;
                }
            }
        }
    }
}
