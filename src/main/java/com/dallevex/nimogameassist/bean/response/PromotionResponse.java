package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The promotion activities configured for the streamer's region; position tells where each shows.
 */
public class PromotionResponse {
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
        private List<ActivityListBean> activityList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean {
            private int position;
            private String picture;

            public int getPosition() {
                return position;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
