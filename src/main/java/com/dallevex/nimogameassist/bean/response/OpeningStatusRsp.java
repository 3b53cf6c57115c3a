package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the VIP opening-status calls.
 */
public class OpeningStatusRsp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
