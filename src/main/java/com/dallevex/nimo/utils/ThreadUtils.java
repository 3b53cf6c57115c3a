/*
 * Runs work on the Android main thread through one Handler bound to the main Looper, created on
 * the first post or postDelayed and reused after that; removeCallbacks only reaches that Handler,
 * so before the first post it does nothing.
 */
package com.dallevex.nimo.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadUtils {
    private static Handler mainHandler;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void removeCallbacks(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static boolean post(Runnable r) {
        return postDelayed(r, 0L);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        synchronized (ThreadUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler.postDelayed(r, delayMillis);
    }
}
