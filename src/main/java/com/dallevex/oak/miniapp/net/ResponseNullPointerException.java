package com.dallevex.oak.miniapp.net;

/**
 * 请求成功返回但没有响应体
 */
public class ResponseNullPointerException extends Exception {

    public ResponseNullPointerException() {
        super("response is null");
    }
}
