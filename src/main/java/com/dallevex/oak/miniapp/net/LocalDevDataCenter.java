/*
 * A lazily created singleton that owns one OkHttpClient, with a 15-second connect timeout and
 * 20-second write and read timeouts, and sends requests through it asynchronously.
 */
package com.dallevex.oak.miniapp.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LocalDevDataCenter {

    public static LocalDevDataCenter getInstance() {
        return Holder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the client is built then, and
     * only once even across threads.
     */
    private static class Holder {
        private static final LocalDevDataCenter instance = new LocalDevDataCenter();
    }

    private final OkHttpClient client;

    private LocalDevDataCenter() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 异步发送请求
     */
    public void enqueue2(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
