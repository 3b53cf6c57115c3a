/*
 * Unchecked exception type that forwards its message and code to BaseException.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class OtherException extends BaseException {

    public OtherException(String message, int code) {
        super(message, code);
    }
}
