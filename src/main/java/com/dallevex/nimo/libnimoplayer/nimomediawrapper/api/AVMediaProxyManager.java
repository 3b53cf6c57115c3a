/*
 * Process-wide registry of Android Handlers, created lazily with double-checked locking on a
 * volatile instance.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVMediaProxyManager {

    /**
     * Copy-on-write, so callers can iterate the list from getHandlers while handlers are added or
     * removed; getHandlers hands out this live list.
     */
    private List<Handler> mHandlers = new CopyOnWriteArrayList<>();

    private AVMediaProxyManager() {}

    private static volatile AVMediaProxyManager mInstance;
    public static AVMediaProxyManager getInstance() {
        if (mInstance == null) {
            synchronized (AVMediaProxyManager.class) {
                if (mInstance == null) {
                    mInstance = new AVMediaProxyManager();
                }
            }
        }
        return mInstance;
    }


    public void addMessageHandler(Handler handler) {
        // The contains check keeps each Handler in the list at most once.
        if (mHandlers != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public List<Handler> getHandlers() {
        return mHandlers;
    }

    public void removeMessageHandler(Handler handler){
        if (mHandlers != null && mHandlers.contains(handler)) {
            mHandlers.remove(handler);
        }
    }



}
