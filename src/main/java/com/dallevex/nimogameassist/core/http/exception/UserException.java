/*
 * BaseException subtype that adds no state to its message and code.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class UserException extends BaseException {

    public UserException(String message, int code) {
        super(message, code);
    }
}
