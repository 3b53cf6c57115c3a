/*
 * Adapts a BaseBean stream to a ResponseListener, collapsing each response into a single (code,
 * data) callback.
 */
package com.dallevex.nimo.libpayment.server;

import androidx.annotation.NonNull;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

public class PaymentObserver<T> extends DisposableObserver<BaseBean<T>> {

    private ResponseListener<T> mResponseListener;

    /**
     * Set by onNext and read by onComplete, so a stream that completes without emitting still
     * produces a failure callback.
     */
    private boolean isOnNextEmit;

    public PaymentObserver(@NonNull ResponseListener<T> listener) {
        mResponseListener = listener;
    }

    @Override
    public void onNext(BaseBean<T> value) {
        isOnNextEmit = true;
        // 200 and 12015 are both reported to the listener as 200
        if (value.getCode() == 200 || value.getCode() == 12015) {
            mResponseListener.onResponse(200, value.getData());
        } else {
            // Any other code, for example 500, is passed through unchanged with whatever data came
            // back, and then logged with the server message.
            mResponseListener.onResponse(value.getCode(), value.getData());
            LogUtil.info("PaymentObserver", "PaymentObserver : onNext message:" + value.getMessage() + ", code: " + value.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        // 110: request failed
        mResponseListener.onResponse(110, null);
        // The listener has already been called before this check, so it hears 110 even when no
        // Throwable is given.
        if (e != null)
            LogUtil.error("PaymentObserver", "PaymentObserver onError:" + e.getMessage());
    }

    @Override
    public void onComplete() {
        if (!isOnNextEmit) {
            mResponseListener.onResponse(110, null);
        }
    }
}
