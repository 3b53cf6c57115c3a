/*
 * ServerException subclass that is built from either a numeric error code or an error message,
 * each passed straight to the superclass.
 */
package com.dallevex.nimo.login.server.exception;

import huya.com.network.exception.ServerException;

public class TokenLoginException extends ServerException {
    public TokenLoginException(int errorCode) {
        super(errorCode);
    }

    public TokenLoginException(String errorMsg) {
        super(errorMsg);
    }
}
