/*
 * Unchecked exception that keeps the message and code handling from BaseException unchanged.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class BusinessException extends BaseException {

    public BusinessException(String message, int code) {
        super(message, code);
    }
}
