/*
 * Unchecked exception that carries a numeric code, set by its constructor, alongside its message.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class BaseException extends RuntimeException {
    public int code = -1 ;

    public BaseException(String message, int code) {
        super(message);
        this.code = code;
    }
}
