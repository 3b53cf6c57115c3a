/*
 * Keeps one shared map from string keys to the wall-clock millisecond time each key was last
 * marked, so callers can ask how long ago a key was marked; the single instance is created lazily
 * with double-checked locking on a volatile field.
 */
package com.dallevex.nimo.utils;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class VideoAntiTimeTracker {
    private static volatile VideoAntiTimeTracker instance = null;
    private final ConcurrentHashMap timestamps;

    public static VideoAntiTimeTracker getInstance() {
        if (instance == null) {
            synchronized (VideoAntiTimeTracker.class) {
                if (instance == null) {
                    instance = new VideoAntiTimeTracker();
                }
            }
        }
        return instance;
    }

    private VideoAntiTimeTracker() {
        this.timestamps = new ConcurrentHashMap();
    }

    public void clear() {
        this.timestamps.clear();
    }

    /**
     * Returns -1 for a key that was never marked or was removed by clear; a null key throws
     * NullPointerException from ConcurrentHashMap.
     */
    public long elapsedSince(String key) {
        Long time = (Long) this.timestamps.get(key);
        return time != null ? System.currentTimeMillis() - time : -1;
    }

    public void markTime(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.timestamps.put(key, System.currentTimeMillis());
        }
    }
}
