/*
 * Keeps one ResourceManager per GlobalKey and creates it lazily on first request. The lock makes
 * the lookup and insertion into the plain HashMap atomic, so concurrent callers with equal keys
 * share one instance. Entries are never removed.
 */
package com.velvator.android.comet.manager;

import com.velvator.android.comet.GlobalKey;

import java.util.HashMap;
import java.util.Map;

public class ResourceManagerFactory {

    private static final Map<GlobalKey, ResourceManager> managers = new HashMap<>();
    private static final Object lock = new Object();

    public static ResourceManager getManager(GlobalKey key) {
        synchronized (lock) {
            ResourceManager instance = managers.get(key);
            if (null == instance) {
                instance = new ResourceManager(key);
                managers.put(key, instance);
            }
            return instance;
        }
    }
}
