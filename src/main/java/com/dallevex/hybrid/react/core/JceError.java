/*
 * Error subclass pairing a failed request's message and cause with an integer code, delivered
 * through JceCallback.onError.
 */
package com.dallevex.hybrid.react.core;

/**
 * <p>
 * Jce 请求错误, 携带错误码
 *
 */
public class JceError extends Error {
    private int code;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
