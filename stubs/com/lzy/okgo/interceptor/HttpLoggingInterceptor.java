/*
 * Stand-in for com.lzy.okgo.interceptor.HttpLoggingInterceptor (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and its answer under a tag; h() sets how much, g() the log level. */
public class HttpLoggingInterceptor implements Interceptor {

    /** How much of a call is logged. */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void h(Level level) {
        printLevel = level;
    }

    public void g(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url() + (headers ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)" + (headers ? "\n" + response.headers() : ""));
        return response;
    }
}
