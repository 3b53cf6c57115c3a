/*
 * Keeps one process-wide, duplicate-free list of Handlers that media code registers and removes.
 * The list is copy-on-write, so callers of getHandlers can iterate the live list while other
 * threads add or remove without a ConcurrentModificationException.
 */
package com.dallevex.nimoplayer.core;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 统一管理Handler
 */
public class NiMoMediaProxyManager {

    private static volatile NiMoMediaProxyManager instance;

    /**
     * Handlers are matched with equals, so registering the same Handler twice leaves one entry.
     */
    private List<Handler> handlers = new CopyOnWriteArrayList<>();

    private NiMoMediaProxyManager() {
    }

    public static NiMoMediaProxyManager getInstance() {
        if (instance == null) {
            synchronized (NiMoMediaProxyManager.class) {
                if (instance == null) {
                    instance = new NiMoMediaProxyManager();
                }
            }
        }

        return instance;
    }

    public void addHandler(Handler handler) {
        if (handlers != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        if (handlers != null && handlers.contains(handler)) {
            handlers.remove(handler);
        }
    }

    public List<Handler> getHandlers() {
        return handlers;
    }
}
