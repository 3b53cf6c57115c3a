package com.dallevex.nimogameassist.bean.response.recruit;

/**
 * Answer to RecruitSwitchRequest: code and message, with the switch state as the server sends it.
 */
public class RecruitSwitchResponse {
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
