package com.dallevex.nimo.repository.common.bean;

import java.io.Serializable;

/**
 * The envelope of the HTTP services: code (200 on success), message, and the data of type T.
 */
public class CommonResponseBean<T> implements Serializable {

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
