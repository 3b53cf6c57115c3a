/*
 * Adapts the generic Transporter contract to HTTP: canHandle and transport take untyped Params,
 * narrow them to HttpParams and delegate to the two abstract HTTP methods that subclasses
 * implement.
 */
package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;

public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {

    public abstract boolean canHandleHttp(HttpParams params);

    public abstract void transportHttp(HttpParams params, TransportRequestListener listener);

    @Override
    public boolean canHandle(Params params) {
        // The instanceof test runs first, so canHandleHttp only sees HttpParams; null or non-HTTP
        // params give false.
        return params instanceof HttpParams && canHandleHttp((HttpParams) params);
    }

    @Override
    public void transport(Params params, TransportRequestListener listener) {
        // The cast throws ClassCastException for non-HTTP params, so canHandle should pass first.
        transportHttp((HttpParams) params, listener);
    }
}
