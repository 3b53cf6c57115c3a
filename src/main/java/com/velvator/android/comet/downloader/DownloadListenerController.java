/*
 * Fans each download event out to a list of BaseDownloadListener instances, so several observers
 * can follow one download. Every read or change of the list happens under synchronized
 * (listeners), so an add or remove from another thread waits for a running event loop, and
 * listeners are called while that lock is held. Downloader forwards events only to a controller
 * whose name equals its own tag.
 */
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;
import java.util.ArrayList;

public class DownloadListenerController extends BaseDownloadListener {

    /**
     * Kept in insertion order. A listener added twice is called twice per event, and
     * removeListener drops only its first occurrence.
     */
    private final ArrayList<BaseDownloadListener> listeners = new ArrayList<>();

    private final String name;

    private DownloadListenerController(String name) {
        this.name = name;
    }

    public static DownloadListenerController create(String name) {
        return new DownloadListenerController(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public void onSuccess(RequestCacheKey key, File result) {
        // A listener must not add or remove listeners here from inside a callback. The lock is
        // reentrant for the calling thread, so the change would reach the list mid-loop and the
        // ArrayList iterator would throw ConcurrentModificationException.
        synchronized (listeners) {
            for (BaseDownloadListener listener : listeners) {
                listener.onSuccess(key, result);
            }
        }
    }

    @Override
    public void onError(RequestCacheKey key, File desFile, DownloadException e) {
        synchronized (listeners) {
            for (BaseDownloadListener listener : listeners) {
                listener.onError(key, desFile, e);
            }
        }
    }

    @Override
    public void onProgress(RequestCacheKey key, int progress, int totalProgress) {
        synchronized (listeners) {
            for (BaseDownloadListener listener : listeners) {
                listener.onProgress(key, progress, totalProgress);
            }
        }
    }

    public void addListener(BaseDownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(BaseDownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
