/*
 * Hands out one DownloadQueueManager per GlobalKey, creating it on first request under a static
 * lock so concurrent callers with equal keys share one instance; managers are never removed.
 */
package com.velvator.android.comet.downloader.extension;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;

public class DownloadQueueManagerFactory {
    private static final HashMap<GlobalKey, DownloadQueueManager> managers = new HashMap<GlobalKey, DownloadQueueManager>();
    private static final Object lock = new Object();
    public static DownloadQueueManager getManager(GlobalKey key) {
        synchronized (lock) {
            DownloadQueueManager manager = managers.get(key);
            if (manager == null) {
                manager = new DownloadQueueManager();
                managers.put(key, manager);
            }
            return manager;
        }
    }
}
