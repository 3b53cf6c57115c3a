package com.dallevex.mtp.hyns.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Sends HttpParams requests over Volley, one queue for the process. The answer reaches the
 * listener as a NetworkResult holding the status, body and headers; a failure as a DataException.
 */
public class MtpVolleyTransporter extends HttpTransporter {

    private static RequestQueue requestQueue;

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            File cacheDir = new File(MTPApi.CONTEXT.getApplicationContext().getCacheDir(), "mtp_volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    @Override
    public boolean canHandleHttp(HttpParams params) {
        return params != null && params.getUrl() != null;
    }

    @Override
    public void transportHttp(final HttpParams params, final TransportRequestListener listener) {
        Request<NetworkResponse> request = new Request<NetworkResponse>(params.getMethod(), params.getUrl(),
                error -> listener.onError(new DataException(error), MtpVolleyTransporter.this)) {
            @Override
            protected Response<NetworkResponse> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                return Response.success(new NetworkResponse(response.statusCode, response.data, response.headers,
                        response.notModified, response.networkTimeMs), HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(NetworkResponse response) {
                try {
                    listener.onResponse(new NetworkResult(response), MtpVolleyTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, MtpVolleyTransporter.this);
                }
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return params.getBody();
            }

            @Override
            public String getBodyContentType() {
                return params.getBodyContentType();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map headers = params.getHeaders();
                return headers == null ? Collections.<String, String>emptyMap() : headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(params.getTimeout(), params.getMaxRetryTimes(), 1f));
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }
}
