/*
 * Hands out one shared main-thread Handler and creates new background Handlers through the
 * handler-thread helper.
 */
package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.Looper;

public class OAKMiniAppThreadManager {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler createHandler(String name) {
        return OAKMiniAppHandlerThread.createHandler(name);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
