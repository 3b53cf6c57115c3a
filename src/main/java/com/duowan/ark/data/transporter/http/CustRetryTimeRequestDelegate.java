/*
 * Wraps HttpParams so that it reports zero retries and derives its timeout from the current retry
 * count. getInitialTimeout adds the backoff multiplier once per retry, up to three times, to the
 * delegate's initial timeout. setCurrentRetry stores the count used there and passes it on to the
 * delegate. Every other getter forwards to the delegate, and getDelegateMaxRetries still exposes
 * the delegate's own retry limit.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.http.Request;

import java.util.Map;

/**
 * 定制重试次数的HttpRequest
 */
public class CustRetryTimeRequestDelegate implements HttpParams {
    private HttpParams delegate;
    private int baseTimeout;
    private int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 3;

    public CustRetryTimeRequestDelegate(HttpParams delegate) {
        this.delegate = delegate;
        // Captured once, so later changes to the delegate's initial timeout are not seen here.
        baseTimeout = this.delegate.getInitialTimeout();
    }

    @Override
    public int getMaxRetries() {
        // HttpVolleyRequest builds its retry policy and overall timeout from this value, so with
        // this wrapper both are sized for a single attempt.
        return 0;
    }

    public int getDelegateMaxRetries(){
        return delegate.getMaxRetries();
    }

    @Override
    public int getInitialTimeout() {
        // For example, with a base of 10000 and a multiplier of 2000, retry 0 gives 10000, retry 2
        // gives 14000, and retry 5 is capped at 3 and gives 16000.
        int cursor = this.retryCount > MAX_RETRY_COUNT ? MAX_RETRY_COUNT : this.retryCount;
        int retryTime = baseTimeout + cursor * getBackoffMultiplier();
        return retryTime;
    }

    @Override
    public int getBackoffMultiplier() {
        return delegate.getBackoffMultiplier();
    }

    public HttpParams getDelegate() {
        return delegate;
    }


    @Override
    public int getCacheMode() {
        return delegate.getCacheMode();
    }

    @Override
    public String getBodyContentType() {
        return delegate.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        return delegate.getHeaders();
    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public Map<String, String> getParams() {
        return delegate.getParams();
    }

    @Override
    public byte[] getBody() {
        return delegate.getBody();
    }

    @Override
    public Request.Priority getPriority() {
        return delegate.getPriority();
    }

    @Override
    public int getMethod() {
        return delegate.getMethod();
    }

    @Override
    public String getTag() {
        return delegate.getTag();
    }

    @Override
    public void setCurrentRetry(int retries) {
        // This count is the one getInitialTimeout reads on its next call.
        this.retryCount = retries;
        delegate.setCurrentRetry(retryCount);
    }
}
