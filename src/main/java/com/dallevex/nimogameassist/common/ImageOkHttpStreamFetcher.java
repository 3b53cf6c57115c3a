/*
 * Fetches one image over HTTP for Glide. loadData builds an OkHttp request from the GlideUrl's
 * string form and headers, runs it synchronously on the calling thread, and either passes the body
 * stream to the callback or reports the failure. The call, the response body and the wrapped
 * stream are kept in fields, so cancel() can abort the in-flight call and cleanup() can close what
 * loadData opened.
 */
package com.dallevex.nimogameassist.common;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageOkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;
    /**
     * volatile because cancel() may run on a different thread from loadData, which reads the flag
     * after execute() returns.
     */
    private volatile boolean cancelled;
    private Call call;

    public ImageOkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Response response ;
        try {
            Request.Builder requestBuilder = new Request.Builder().url(this.glideUrl.toStringUrl());

            for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
                requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }

            Request request = requestBuilder.build();

            this.call = this.client.newCall(request);
            response = this.call.execute();
            // A cancel that arrives after the response is back is caught here: the response is
            // closed and the callback is never invoked.
            if (!this.cancelled) {
                // Stored before the status check so that cleanup() can still close the body when
                // the failure path throws.
                this.responseBody = response.body();
                if (!response.isSuccessful()) {
                    throw new IOException("Request failed with code: " + response.code());
                } else {
                    // OkHttp reports -1 here when the response declares no length; the value is
                    // passed to the wrapper as is.
                    long contentLength = this.responseBody.contentLength();
                    this.stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
                    callback.onDataReady(this.stream);
                }
            } else {
                response.close();
            }
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * Closes the wrapped stream first, ignoring errors, then the body. Either may be null if
     * loadData failed early or was cancelled.
     */
    @Override
    public void cleanup() {
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.responseBody != null) {
            this.responseBody.close();
        }

    }

    /**
     * call is null if cancel runs before loadData creates it. The flag still makes loadData close
     * the response instead of delivering it.
     */
    @Override
    public void cancel() {
        if (this.call != null) {
            this.call.cancel();
        }
        this.cancelled = true;
    }
}
