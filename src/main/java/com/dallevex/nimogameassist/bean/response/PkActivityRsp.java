package com.dallevex.nimogameassist.bean.response;

/**
 * Answer of the anchor exclusive activity query.
 */
public class PkActivityRsp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
