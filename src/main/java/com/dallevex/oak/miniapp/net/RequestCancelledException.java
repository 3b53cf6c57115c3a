package com.dallevex.oak.miniapp.net;

/**
 * 请求在返回前被取消
 */
public class RequestCancelledException extends Exception {

    public RequestCancelledException() {
        super("request cancelled");
    }
}
