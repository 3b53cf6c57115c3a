package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the anchor fan-list call (fanList).
 */
public class FanListsRsp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
