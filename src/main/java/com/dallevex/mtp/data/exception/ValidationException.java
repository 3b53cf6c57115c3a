package com.dallevex.mtp.data.exception;

/**
 * 响应数据校验不通过
 */
public class ValidationException extends DataException {
    public ValidationException() {
    }

    public ValidationException(String detailMessage) {
        super(detailMessage);
    }

    public ValidationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ValidationException(Throwable throwable) {
        super(throwable);
    }
}
