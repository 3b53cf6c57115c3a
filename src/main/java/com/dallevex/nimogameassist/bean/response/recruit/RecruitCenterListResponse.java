package com.dallevex.nimogameassist.bean.response.recruit;

import java.util.List;

/**
 * One page of recruit-centre activities under data.result, with the paging state in pageInfo.
 */
public class RecruitCenterListResponse {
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
            private PageInfoBean pageInfo;
            private List<RecruitCenterActivityListBean> recruitCenterActivityList;

            public PageInfoBean getPageInfo() {
                return pageInfo;
            }

            public List<RecruitCenterActivityListBean> getRecruitCenterActivityList() {
                return recruitCenterActivityList;
            }

            public static class PageInfoBean {
                private int offset;
                private int totalCount;

                public int getOffset() {
                    return offset;
                }

                public int getTotalCount() {
                    return totalCount;
                }
            }

            public static class RecruitCenterActivityListBean {
                private long id;
                private String title;
                private String introduction;
                private String cover;
                private String url;
                private int activityStatus;

                public long getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getCover() {
                    return cover;
                }

                public String getUrl() {
                    return url;
                }

                public int getActivityStatus() {
                    return activityStatus;
                }
            }
        }
    }
}
