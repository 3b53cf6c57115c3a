package com.dallevex.mtp.data.exception;

/**
 * 数据解析出错
 */
public class ParseException extends DataException {
    public ParseException() {
    }

    public ParseException(String detailMessage) {
        super(detailMessage);
    }

    public ParseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ParseException(Throwable throwable) {
        super(throwable);
    }
}
