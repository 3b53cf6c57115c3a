package com.dallevex.nimo.repository.account.bean;

/**
 * A service answer as the repository hands it on: code (200 for success), message and data.
 */
public class RxDecorationBean<T> {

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
