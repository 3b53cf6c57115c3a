/*
 * Stand-in for com.lzy.okgo.OkGo (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

/** The library's entry: a(url) makes a GET request on the shared client. */
public final class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** A GET request of the url. */
    public static Request a(String url) {
        return new Request(url);
    }
}
