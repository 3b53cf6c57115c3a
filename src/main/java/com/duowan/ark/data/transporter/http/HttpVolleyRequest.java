/*
 * Volley request driven by HttpParams and reporting to a TransportRequestListener. A static
 * registry maps params to their in-flight request, so getOrCreate can hand back the running one.
 * Each delivery, error or i() call drops the registry entry and the pending timeout. execute posts
 * an overall timeout to HttpClient's executor handler and then enqueues the request. Headers and
 * body are prepared once, with large bodies gzip-compressed when the headers ask for it. gzip
 * responses are decompressed and wrapped in an HttpResult that also keeps the received size.
 */
package com.duowan.ark.data.transporter.http;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.LinearRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.ark.data.exception.DataException;
import com.duowan.ark.data.exception.DataNetworkException;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.ZipUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HttpVolleyRequest extends Request<HttpResult> {
    private HttpParams params;
    private byte[] cachedBody;
    private Map<String, String> cachedHeaders;
    private TransportRequestListener<HttpResult> listener;
    private Transporter<?, ?> transporter;
    /**
     * Keyed by the params' equals and hashCode, and every access synchronizes on the map itself.
     */
    private static final Map<HttpParams, HttpVolleyRequest> requestRegistry = new HashMap<HttpParams, HttpVolleyRequest>();
    private static Handler mainHandler = HttpClient.executor.getHandler();
    /**
     * Fires when the overall time from computeTimeout has passed. It calls the superclass i() and
     * then reports a TimeoutError.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            HttpVolleyRequest.super.i();
            deliverError(new TimeoutError());
        }
    };

    /**
     * With create false this only looks up and may return null. A new request still needs
     * setListener, setTransporter and execute from the caller.
     */
    public static HttpVolleyRequest getOrCreate(HttpParams params, boolean create) {
        synchronized (requestRegistry) {
            HttpVolleyRequest request = requestRegistry.get(params);
            if (request == null && create) {
                request = new HttpVolleyRequest(params);
                requestRegistry.put(params, request);
            }
            return request;
        }
    }

    public HttpVolleyRequest(HttpParams params) {
        super(params.getMethod(), null, null);
        this.params = params;
        // The retry callback writes the current retry count back into the params, which a
        // CustRetryTimeRequestDelegate uses to size its next timeout.
        setRetryPolicy(new LinearRetryPolicy(this.params.getInitialTimeout(), this.params.getBackoffMultiplier(), this.params.getMaxRetries(), new LinearRetryPolicy.CurrentRetryTimesUpdateListener() {
            @Override
            public void a(int currentRetries) {
                HttpVolleyRequest.this.params.setCurrentRetry(currentRetries);
            }
        }));
        a(false);
    }

    @Override
    public String f() {
        return params.getBodyContentType();
    }

    public HttpVolleyRequest setListener(TransportRequestListener<HttpResult> listener) {
        this.listener = listener;
        return this;
    }

    public HttpVolleyRequest setTransporter(Transporter<?, ?> transporter) {
        this.transporter = transporter;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        prepareRequest();
        return cachedHeaders;
    }

    private void prepareRequest() throws AuthFailureError {
        if (cachedHeaders == null) {
            Map<String, String> headers = params.getHeaders();
            // Null headers become an empty map, so callers of getHeaders never get null.
            cachedHeaders = headers == null ? Collections.<String, String>emptyMap() : headers;
        }
        if (cachedBody == null) {
            byte[] body = params.getBody();
            if (body == null) {
                body = super.s();
            }
            Map<String, String> headers = cachedHeaders;
            // Only an exact "gzip" Content-Encoding triggers compression. A body of 600 bytes is
            // compressed. A body of 300 bytes, or one that fails to compress, is sent as is, and
            // the header is dropped so it does not claim gzip.
            if (headers != null && "gzip".equals(headers.get("Content-Encoding"))) {
                // 仅压缩大于512字节的请求体
                if (body != null && body.length > 512) {
                    try {
                        body = ZipUtils.compress(body);
                    } catch (Exception e) {
                        cachedHeaders.remove("Content-Encoding");
                    }
                } else
                    cachedHeaders.remove("Content-Encoding");
            }
            // Cached so that getHeaders and the body getter always see the same header edits and
            // body.
            cachedBody = body;
        }
    }

    @Override
    public String r() {
        String url = params.getUrl();
        // A null or empty URL falls back to the superclass value.
        return TextUtils.isEmpty(url) ? super.r() : url;
    }

    @Override
    protected Map<String, String> p() throws AuthFailureError {
        Map<String, String> params = this.params.getParams();
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    @Override
    public Priority getPriority() {
        // Maps by ordinal, so both Priority enums must declare their constants in the same order.
        Priority priority = Priority.values()[params.getPriority().ordinal()];
        return priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public byte[] s() throws AuthFailureError {
        prepareRequest();
        return cachedBody;
    }

    @Override
    protected Response<HttpResult> parseNetworkResponse(NetworkResponse netResponse) {
        try {
            // The size is taken before decompression, so the HttpResult reports the bytes actually
            // received.
            int dataSize = 0;
            if (netResponse.data != null) {
                dataSize = netResponse.data.length;
                if ("gzip".equals(netResponse.headers.get("Content-Encoding"))) {
                    netResponse.data = ZipUtils.decompress(netResponse.data);
                }
            }

            com.duowan.ark.http.NetworkResponse response = new com.duowan.ark.http.NetworkResponse(netResponse.statusCode, netResponse.data, netResponse.headers, netResponse.d, netResponse.e);

            return Response.success(new HttpResult(response, dataSize), null);
        } catch (Exception e) {
            // Any failure, a decompression error included, becomes an error response instead of a
            // thrown exception.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(HttpResult response) {
        deliverResult(response);
    }

    protected void deliverResult(HttpResult result) {
        try {
            // Unregistering first drops the timeout and registry entry before the listener runs.
            // If onResponse throws DataException, the same listener then gets onError too.
            unregister();
            listener.onResponse(result, transporter);
        } catch (DataException e) {
            notifyError(e);
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        DataException exception;
        Throwable cause = volleyError.getCause();
        // A DataException cause is passed on unchanged. Other errors are wrapped, with the status
        // code in the message when a network response exists.
        if (cause instanceof DataException) {
            exception = (DataException) cause;
        } else {
            NetworkResponse networkResponse = volleyError.networkResponse;
            exception = networkResponse != null ? new DataNetworkException("status code = " + networkResponse.statusCode, volleyError) : new DataNetworkException(volleyError);
        }
        notifyError(exception);
    }

    private void notifyError(DataException exception) {
        unregister();
        listener.onError(exception, transporter);
    }

    @Override
    public void i() {
        unregister();
        listener.onCancel();
        super.i();
    }

    private void unregister() {
        synchronized (requestRegistry) {
            // Removes the entry only if it still points to this instance, so a newer request for
            // equal params stays registered.
            if (requestRegistry.get(params) == this) {
                requestRegistry.remove(params);
            }
        }
        mainHandler.removeCallbacks(timeoutTask);
    }

    public void execute() {
        // The timeout is scheduled before queuing, so it covers the whole time in the queue as
        // well.
        scheduleTimeout();
        HttpClient.enqueue(this);
    }

    private void scheduleTimeout() {
        mainHandler.postDelayed(timeoutTask, computeTimeout());
    }

    private int computeTimeout() {
        HttpParams params = this.params;
        // Counts attempts, not retries. Attempt k gets initialTimeout plus min(k, 3) times the
        // multiplier, and the two branches sum that series. For example, 4 retries with 10000 and
        // 2000 give 5 attempts of 10000, 12000, 14000, 16000 and 16000, which sum to 50000 + 12000
        // + 6000 = 68000.
        int maxRetries = params.getMaxRetries() + 1;
        int backoffMult = params.getBackoffMultiplier();
        int initialTimeout = params.getInitialTimeout();
        int retryTimes = 3;
        int amount;
        // 最多重试3次，之后时间不累计
        if (maxRetries > retryTimes) {
            amount = maxRetries - retryTimes - 1;
            return initialTimeout * maxRetries + 3 * 4 * backoffMult / 2 + amount * retryTimes * backoffMult;
        } else
            //等差数列求和 （首相+末相）*项数/2
            return initialTimeout * maxRetries + (maxRetries - 1) * maxRetries * backoffMult / 2;
    }
}
