/*
 * Bundles a request code, a parameter and a React Native Promise, and hands all three to its
 * Callback when succeed or fail is called. The callback then decides how to settle the promise.
 */
package com.dallevex.oak.miniapp.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

public class Request {

    private Integer requestCode;
    private Object param;
    private Promise promise;
    private Callback callback;

    public Request(Integer requestCode, Object param, Promise promise, Callback callback) {
        this.requestCode = requestCode;
        this.param = param;
        this.promise = promise;
        this.callback = callback;
    }

    public void succeed(MiniAppInfo miniAppInfo) {
        // A null callback turns succeed into a no-op, so the promise is left unsettled.
        if (callback != null) {
            callback.success(requestCode, param, promise, miniAppInfo);
        }
    }

    public void fail(int errCode, String msg) {
        // As in succeed, nothing happens without a callback.
        if (callback != null) {
            callback.failed(requestCode, param, promise, errCode, msg);
        }
    }

    interface Callback {

        void success(Integer requestCode, Object param, Promise promise, MiniAppInfo miniAppInfo);

        void failed(Integer requestCode, Object param, Promise promise, int errorCode, String msg);
    }
}
