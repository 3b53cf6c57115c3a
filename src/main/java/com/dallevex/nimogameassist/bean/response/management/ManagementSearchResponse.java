package com.dallevex.nimogameassist.bean.response.management;

import java.util.List;

/**
 * Response of the room manager user search: code and message, and the users found under data.result.
 */
public class ManagementSearchResponse {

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

            private List<UsersBean> users;

            public List<UsersBean> getUsers() {
                return users;
            }

            public static class UsersBean {

                private long userId;
                private long udbUserId;
                private String nickName;
                private String avatarUrl;
                private long lastLoginTime;

                public long getUserId() {
                    return userId;
                }

                public long getUdbUserId() {
                    return udbUserId;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public long getLastLoginTime() {
                    return lastLoginTime;
                }
            }
        }
    }
}
