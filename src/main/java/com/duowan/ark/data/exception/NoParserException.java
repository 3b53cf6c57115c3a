/*
 * A ParseException subtype adding no state; its four constructors only pass an optional message
 * and cause up to ParseException unchanged.
 */
package com.duowan.ark.data.exception;

/**
 * {@link com.duowan.ark.data.parser.Parser}不存在
 */
public class NoParserException extends ParseException{

    public NoParserException() {}

    public NoParserException(String detailMessage) {
        super(detailMessage);
    }

    public NoParserException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoParserException(Throwable throwable) {
        super(throwable);
    }
}
