package com.dallevex.nimogameassist.bean.response.openlive;

import java.util.List;

/**
 * One page of streamers the streamer can invite to link: per streamer the id, name, avatar, sex, fans, friendship, last link time and type.
 */
public class AnchorInviteListResponse {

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

            private long totalCount;

            private PageControlViewBean pageControlView;

            public List<ContentBean> getContent() {
                return content;
            }

            public long getTotalCount() {
                return totalCount;
            }

            public PageControlViewBean getPageControlView() {
                return pageControlView;
            }

            public static class ContentBean {

                private long anchorId;

                private String avatarUrl;

                private long fanCount;

                private boolean friend;

                private long nearestMicroTime;

                private String nickName;

                private int sex;

                private int anchorType;

                public long getAnchorId() {
                    return anchorId;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public long getFanCount() {
                    return fanCount;
                }

                public boolean isFriend() {
                    return friend;
                }

                public long getNearestMicroTime() {
                    return nearestMicroTime;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getSex() {
                    return sex;
                }

                public int getAnchorType() {
                    return anchorType;
                }
            }

            public static class PageControlViewBean {

                private int pageSize;

                public int getPageSize() {
                    return pageSize;
                }
            }
        }
    }
}
