package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Gets the error that a request's DataException carries: its cause, or the exception itself when
 * it has none (as a WupError from the server). unwrapException is another name of unwrapError.
 */
public final class NSStatUtil {
    private NSStatUtil() {
    }

    public static Throwable unwrapError(DataException e) {
        return e.getCause() != null ? e.getCause() : e;
    }

    public static Throwable unwrapException(DataException e) {
        return unwrapError(e);
    }
}
