/*
 * Starts a new named HandlerThread and returns a Handler bound to its looper; each call creates a
 * new thread.
 */
package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class OAKMiniAppHandlerThread {
    public static Handler createHandler(String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
