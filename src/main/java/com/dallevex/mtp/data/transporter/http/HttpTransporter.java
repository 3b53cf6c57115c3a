package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;

/**
 * Transporter specialised to take HttpParams and produce HttpResult.
 */
public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {

    public abstract boolean a(HttpParams params);

    public abstract void e(HttpParams params, TransportRequestListener listener);

    @Override
    public boolean canHandle(Params params) {
        return params instanceof HttpParams && a((HttpParams) params);
    }

    @Override
    public void transport(Params params, TransportRequestListener listener) {
        e((HttpParams) params, listener);
    }
}
