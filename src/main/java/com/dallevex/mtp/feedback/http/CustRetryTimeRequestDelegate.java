/*
 * Wraps another HttpParams and forwards every call except two. It reports a maximum of zero
 * retries, while the wrapped object's real maximum stays available through
 * getDelegateMaxRetryTimes. Its timeout grows with the retry count recorded by
 * updateCurrentRetryTimes.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class CustRetryTimeRequestDelegate implements HttpParams {
    private HttpParams delegate;
    private int baseTimeout;
    private int currentRetryTimes = 0;

    public CustRetryTimeRequestDelegate(HttpParams delegate) {
        this.delegate = delegate;
        // Read once at construction, so later changes to the delegate's own timeout are not seen
        // here.
        this.baseTimeout = delegate.getTimeout();
    }

    @Override
    public int getMaxRetryTimes() {
        return 0;
    }

    public int getDelegateMaxRetryTimes() {
        return delegate.getMaxRetryTimes();
    }

    public HttpParams getDelegate() {
        return delegate;
    }

    @Override
    public byte[] getBody() {
        return delegate.getBody();
    }

    @Override
    public String getBodyContentType() {
        return delegate.getBodyContentType();
    }

    @Override
    public String getCacheKey() {
        return delegate.getCacheKey();
    }

    @Override
    public String getCgi() {
        return delegate.getCgi();
    }

    @Override
    public Map getHeaders() {
        return delegate.getHeaders();
    }

    @Override
    public int getMethod() {
        return delegate.getMethod();
    }

    @Override
    public Map getParams() {
        return delegate.getParams();
    }

    @Override
    public Request.Priority getPriority() {
        return delegate.getPriority();
    }

    @Override
    public String getReportId() {
        return delegate.getReportId();
    }

    /**
     * Example: base 10000, increment 5000 and retry count 5 give 10000 + 3 × 5000 = 25000. The
     * increment is read from the delegate on every call.
     */
    @Override
    public int getTimeout() {
        // the timeout grows with the retry count, capped at 3 increments
        return baseTimeout + (currentRetryTimes > 3 ? 3 : currentRetryTimes) * getTimeoutIncrement();
    }

    @Override
    public int getTimeoutIncrement() {
        return delegate.getTimeoutIncrement();
    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        // Stored here for getTimeout and also passed on, so the delegate sees the same count.
        this.currentRetryTimes = currentRetryTimes;
        delegate.updateCurrentRetryTimes(currentRetryTimes);
    }
}
