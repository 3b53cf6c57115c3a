package com.dallevex.mtp.data.exception;

/**
 * 数据请求过程中出现的异常，其余数据异常的基类
 */
public class DataException extends Exception {
    public DataException() {
    }

    public DataException(String detailMessage) {
        super(detailMessage);
    }

    public DataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DataException(Throwable throwable) {
        super(throwable);
    }
}
