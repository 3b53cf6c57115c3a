package com.dallevex.nimogameassist.bean.response.user;

/**
 * Answer to the avatar, sex and nickname updates: callers treat a present data as success.
 */
public class UpdateUserInfoResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
