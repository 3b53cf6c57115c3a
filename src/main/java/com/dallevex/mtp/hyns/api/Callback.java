package com.dallevex.mtp.hyns.api;

/**
 * The answer to a long-link request: its bytes, or null with the error's type and code.
 */
public interface Callback {
    void onResponse(byte[] bytes, int errType, int errCode);
}
