package com.dallevex.mtp.http;

import java.util.Map;

/**
 * Raw answer of one network request.
 */
public class NetworkResponse {
    /**
     * HTTP status code.
     */
    public final int a;
    /**
     * Response body.
     */
    public final byte[] b;
    /**
     * Response headers.
     */
    public final Map<String, String> c;
    /**
     * True when the server answered 304 Not Modified.
     */
    public final boolean d;
    /**
     * Round-trip time in milliseconds.
     */
    public final long e;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this.a = statusCode;
        this.b = data;
        this.c = headers;
        this.d = notModified;
        this.e = networkTimeMs;
    }
}
