/*
 * Callback receiving a numeric result code together with a typed response.
 */
package com.dallevex.nimo.libpayment.listener;

public interface ResponseListener<T> {
    void onResponse(int code, T response);
}
