package com.dallevex.nimogameassist.bean.commission;

/**
 * Answer of the commission calls: code 1 on success, and the server's message.
 */
public class CommissionBaseBean<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
