package com.dallevex.mtp.data.exception;

/**
 * 请求在发送前被拦截
 */
public class ReqInterceptException extends DataException {
    public ReqInterceptException() {
    }

    public ReqInterceptException(String detailMessage) {
        super(detailMessage);
    }

    public ReqInterceptException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ReqInterceptException(Throwable throwable) {
        super(throwable);
    }
}
