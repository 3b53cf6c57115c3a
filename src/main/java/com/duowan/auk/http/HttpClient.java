package com.duowan.auk.http;

import android.content.Context;

/**
 * The streaming libraries' HTTP client setup, which HYSVideoEditSdk.init runs: it keeps the
 * application context that the client's requests are made in.
 */
public class HttpClient {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
