package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends an NSRequest over HTTP and returns the raw answer. The request goes to the URL that the
 * protocol's UrlGetter named, through the given OkHttp client, so the client's interceptors (host
 * mapping, tracking) apply to it as well.
 */
public class NSTransporter {
    private final OkHttpClient client;

    public NSTransporter() {
        this(new OkHttpClient());
    }

    public NSTransporter(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Blocks until the answer is read. Connection failures and HTTP error statuses throw
     * DataNetworkException; cancelling the NSCall aborts the exchange.
     */
    public NetworkResult transport(NSRequest request, byte[] body, int timeoutMs, NSCall<?> nsCall) throws DataNetworkException {
        if (request.getUrl() == null || request.getUrl().isEmpty()) {
            throw new DataNetworkException("no url for " + request.getPath());
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(request.getUrl());
        } catch (IllegalArgumentException e) {
            throw new DataNetworkException("bad url " + request.getUrl(), e);
        }
        boolean gzipBody = false;
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
                if ("Content-Encoding".equalsIgnoreCase(header.getKey()) && "gzip".equalsIgnoreCase(header.getValue())) {
                    gzipBody = true;
                }
            }
        }
        MediaType type = request.getContentType() != null ? MediaType.parse(request.getContentType()) : null;
        if (request.getMethod() == 0) {
            builder.get();
        } else {
            try {
                builder.post(RequestBody.create(type, gzipBody ? gzip(body) : body));
            } catch (IOException e) {
                throw new DataNetworkException("encode body failed", e);
            }
        }
        Call call = client.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build().newCall(builder.build());
        nsCall.setCancelAction(call::cancel);
        long start = System.currentTimeMillis();
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            byte[] data = responseBody != null ? responseBody.bytes() : new byte[0];
            if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                data = gunzip(data);
            }
            if (!response.isSuccessful() && response.code() != 304) {
                throw new DataNetworkException("http status code: " + response.code() + " for " + request.getUrl());
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            return new NetworkResult(new NetworkResponse(response.code(), data, responseHeaders,
                    response.code() == 304, System.currentTimeMillis() - start));
        } catch (IOException e) {
            throw new DataNetworkException(e.getMessage(), e);
        } finally {
            nsCall.setCancelAction(null);
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
