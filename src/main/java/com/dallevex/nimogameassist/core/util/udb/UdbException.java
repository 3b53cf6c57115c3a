/*
 * Exception carrying a numeric error code, kept both in the base exception and in a public field.
 */
package com.dallevex.nimogameassist.core.util.udb;

import com.dallevex.nimogameassist.core.http.exception.BaseException;

public class UdbException extends BaseException {

    /**
     * Holds -1 only until the constructor assigns the code that was passed in.
     */
    public int code = -1;

    public UdbException(String message, int code) {
        super(message, code);
        this.code = code;
    }
}
