package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * Activity configs answer: one view per activity, with its time window and the server's time, read by ConfigGetManager.
 */
public class ConfigsResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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

            private List<ActivityInfoViewsBean> activityInfoViews;

            public List<ActivityInfoViewsBean> getActivityInfoViews() {
                return activityInfoViews;
            }

            public static class ActivityInfoViewsBean {

                private long activityId;
                private int activityType;
                private String title;
                private String jumpUrl;
                private String beginTime;
                private String endTime;
                private String nowTime;

                public long getActivityId() {
                    return activityId;
                }

                public int getActivityType() {
                    return activityType;
                }

                public String getTitle() {
                    return title;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getNowTime() {
                    return nowTime;
                }
            }
        }
    }
}
