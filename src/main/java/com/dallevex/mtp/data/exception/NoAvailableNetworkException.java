package com.dallevex.mtp.data.exception;

/**
 * 没有可用的网络
 */
public class NoAvailableNetworkException extends DataNetworkException {
    public NoAvailableNetworkException() {
    }

    public NoAvailableNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NoAvailableNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoAvailableNetworkException(Throwable throwable) {
        super(throwable);
    }
}
