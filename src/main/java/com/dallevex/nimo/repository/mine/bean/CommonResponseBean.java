package com.dallevex.nimo.repository.mine.bean;

/**
 * Answer to a profile change (avatar, nickname, sex, birthday): code 200 on success with the saved
 * value; otherwise result tells whether the user is barred from changes until
 * blacklistInterceptFinishTime.
 */
public class CommonResponseBean {

    public int code;
    public String message;
    public DataBean data;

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
        public String avatarUrl;
        public String nickName;
        public boolean result;
        public long blacklistInterceptFinishTime;
    }
}
