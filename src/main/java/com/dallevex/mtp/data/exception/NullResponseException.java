package com.dallevex.mtp.data.exception;

/**
 * 响应数据是空的
 */
public class NullResponseException extends ValidationException {
    public NullResponseException() {
    }

    public NullResponseException(String detailMessage) {
        super(detailMessage);
    }

    public NullResponseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NullResponseException(Throwable throwable) {
        super(throwable);
    }
}
