package com.dallevex.mtp.data.exception;

/**
 * 找不到缓存内容
 */
public class CacheNotFoundError extends DataException {
    public CacheNotFoundError() {
    }

    public CacheNotFoundError(String detailMessage) {
        super(detailMessage);
    }

    public CacheNotFoundError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CacheNotFoundError(Throwable throwable) {
        super(throwable);
    }
}
