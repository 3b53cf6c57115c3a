/*
 * A DataException subtype whose four constructors only pass a message, a cause, both, or nothing
 * up to DataException.
 */
package com.duowan.ark.data.exception;

public class DataNetworkException extends DataException {

    public DataNetworkException() {
    }

    public DataNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public DataNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DataNetworkException(Throwable throwable) {
        super(throwable);
    }
}
