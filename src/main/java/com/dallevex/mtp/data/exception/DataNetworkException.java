package com.dallevex.mtp.data.exception;

/**
 * 网络数据异常
 */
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
