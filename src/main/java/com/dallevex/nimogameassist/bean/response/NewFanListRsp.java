package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * Fan-list answer (fanListWithFriend): the page of fans under data.result, with the total count and the page size.
 */
public class NewFanListRsp {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private long totalCount;
            private PageControlViewBean pageControlView;
            private List<ContentBean> content;

            public long getTotalCount() {
                return totalCount;
            }

            public PageControlViewBean getPageControlView() {
                return pageControlView;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class PageControlViewBean {

                private int pageSize;

                public int getPageSize() {
                    return pageSize;
                }
            }

            public static class ContentBean {

                private long fanID;
                private String fanName;
                private String fanImage;
                private long fanCount;
                private int relationship;

                public long getFanID() {
                    return fanID;
                }

                public String getFanName() {
                    return fanName;
                }

                public String getFanImage() {
                    return fanImage;
                }

                public long getFanCount() {
                    return fanCount;
                }

                public int getRelationship() {
                    return relationship;
                }

                public void setRelationship(int relationship) {
                    this.relationship = relationship;
                }
            }
        }
    }
}
