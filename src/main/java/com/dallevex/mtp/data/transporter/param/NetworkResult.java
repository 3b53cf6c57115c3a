package com.dallevex.mtp.data.transporter.param;

/**
 * Result of a network transport; a holds the raw response.
 */
public class NetworkResult extends HttpResult {
    public final Object a;

    public NetworkResult(Object response) {
        super(response);
        this.a = response;
    }
}
