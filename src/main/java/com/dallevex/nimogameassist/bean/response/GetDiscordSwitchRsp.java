package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the Discord switch query.
 */
public class GetDiscordSwitchRsp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
