/*
 * Unchecked exception type whose message and code go straight to BaseException.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class CustomServiceException extends BaseException {

    public CustomServiceException(String message, int code) {
        super(message, code);
    }
}
