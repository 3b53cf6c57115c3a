/*
 * A ValidationException subtype with no extra state; its four constructors forward nothing, a
 * message, a cause, or both to ValidationException.
 */
package com.duowan.ark.data.exception;

/**
 * 响应数据是空的
 */
public class NullResponseException extends ValidationException{

    public NullResponseException() {
        //Empty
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
