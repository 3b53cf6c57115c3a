/*
 * BaseException subtype that passes its message and code straight through unchanged.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class CommissionException extends BaseException {

    public CommissionException(String message, int code) {
        super(message, code);
    }
}
