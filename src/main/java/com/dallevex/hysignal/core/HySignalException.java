package com.dallevex.hysignal.core;

/**
 * A signal call that failed, with the error code that the signal channel gave.
 */
public class HySignalException extends Exception {
    private final int errorCode;

    public HySignalException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
