/*
 * Stand-in for com.lzy.okgo.model.Response (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo.model;

/** The outcome of a request: a() its body, b() the HTTP code (-1 without one), f() the failure. */
public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T a() {
        return body;
    }

    public int b() {
        return code;
    }

    public Throwable f() {
        return exception;
    }
}
