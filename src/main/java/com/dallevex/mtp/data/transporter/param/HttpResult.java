package com.dallevex.mtp.data.transporter.param;

/**
 * Result of an http transport; value holds the response.
 */
public class HttpResult extends Result {

    public HttpResult(Object response) {
        super(response);
    }
}
