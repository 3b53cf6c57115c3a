/*
 * Hands out one sandbox manager per global key, creating it on first request. The map and lock are
 * static, so callers passing keys equal under HashMap lookup share one instance.
 */
package com.velvator.android.comet.sandbox;

import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.sandbox.impl.SandboxManagerImpl;

import java.util.HashMap;

public class SandboxManagerFactory {

    private static final HashMap<GlobalKey, SandboxManager> managers = new HashMap<>();
    private static final Object lock = new Object();

    public static SandboxManager getManager(GlobalKey key) {
        // Lookup and insert run under one lock, so two threads can't create two managers for the
        // same key.
        synchronized (lock) {
            SandboxManager manager = managers.get(key);
            if (null == manager) {
                manager = new SandboxManagerImpl(key);
                managers.put(key, manager);
            }
            return manager;
        }
    }

}
