/*
 * Fetches a URL as text and reports the outcome through one abstract callback. Each download call
 * builds and executes a new FeedbackBoundaryFunction. It reads the current url and timeout fields
 * and passes the caller's params back with the result. On success the result is the response text,
 * or an empty string when no body was read. On error it is the exception's string.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.http.NetworkResponse;

/**
 * <p>Description:  Downloads the content of a url as text </br>
 * <p>
 */

public abstract class DownloadTask {

    private String url;
    /**
     * 3 * 2000 gives a default of 6000, returned unchanged by getTimeout.
     */
    private int timeout = 3 * 2000;

    public DownloadTask(String url) {
        this.url = url;
    }

    /**
     * No dedup or cancel: calling this twice starts two independent requests.
     */
    public void download(final BoundaryFunction.RequestParams params) {
        new FeedbackBoundaryFunction(params) {

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            protected Object onReadResponse(NetworkResult response) {
                NetworkResponse networkResponse = (NetworkResponse) response.a;
                // A null field here gives null, which onResponse turns into "".
                return networkResponse.b == null ? null : new String(networkResponse.b);
            }

            @Override
            public void onResponse(Object result, Transporter transport) {
                onDownloadResult(true, params, result == null ? "" : (String) result);
            }

            // Left empty, so results arrive only through the transporter overload above.
            @Override
            public void onResponse(Object result, boolean isCache) {

            }

            @Override
            public void onError(DataException msg) {
                // Failure is still reported through the same callback, with isSuccess false and
                // the error text as the result.
                onDownloadResult(false, params, msg.toString());
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public int getTimeout() {
                return timeout;
            }

            @Override
            public String getCacheKey() {
                return null;
            }

        }.execute();
    }

    /**
     * Returns this for chaining. Call it before download so the request reads the new value.
     */
    public DownloadTask setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * on download result
     *
     * @param isSuccess
     */
    protected abstract void onDownloadResult(boolean isSuccess, BoundaryFunction.RequestParams params, String result);
}
