/*
 * BaseException subtype that adds nothing beyond the message and code.
 */
package com.dallevex.nimogameassist.core.http.exception;

public class FansSubscribeException extends BaseException {

    public FansSubscribeException(String message, int code) {
        super(message, code);
    }
}
