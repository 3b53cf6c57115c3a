/*
 * HttpTransporter that accepts no params and whose transport does nothing, so a listener passed to
 * it gets no callback.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.Params;

public class ServiceTransporter extends HttpTransporter {
    @Override
    public boolean accepts(Params params) {
        return acceptsHttp((HttpParams) params);
    }

    @Override
    public void transport(HttpParams params, TransportRequestListener<HttpResult> listener) {

    }

    public boolean acceptsHttp(HttpParams params) {
        // Always false, for every params value, null included.
        return false;
    }
}
