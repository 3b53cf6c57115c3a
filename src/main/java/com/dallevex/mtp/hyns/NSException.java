package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Failure of one NS call; the underlying error, such as a WupError, is in the cause chain.
 */
public class NSException extends DataException {
    public NSException(String detailMessage) {
        super(detailMessage);
    }

    public NSException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
