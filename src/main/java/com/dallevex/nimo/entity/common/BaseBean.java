package com.dallevex.nimo.entity.common;

import java.io.Serializable;

/**
 * The envelope of the payment and account HTTP services: code (1, 200 or 12015 on success),
 * message, and the data of type T.
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
