/*
 * Exception with a message and code that can also keep an arbitrary response object in jceStruct,
 * which stays null when the two-argument constructor is used.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class TafException extends BaseException {
    public Object jceStruct;

    public TafException(Object rsp, String message, int code) {
        this(message, code);
        jceStruct = rsp;
    }

    public TafException(String message, int code) {
        super(message, code);
    }
}
