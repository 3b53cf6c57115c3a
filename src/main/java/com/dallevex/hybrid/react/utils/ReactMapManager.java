/*
 * Process-wide store linking React instance managers to their params, extras and bridge, plus a
 * one-shot hand-off store for fragments keyed by a long id. Manager entries are keyed by the
 * manager's toString() result, so two managers with the same string share entries. The fragment
 * methods are synchronized on the instance, while the manager maps are plain HashMaps with no
 * locking. getInstance returns a lazily created shared instance, and the public constructor makes
 * a separate instance with its own maps.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Fragment;
import android.util.LongSparseArray;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.util.HashMap;
import java.util.Map;

public final class ReactMapManager {

    private LongSparseArray<Fragment> fragments;
    private Map<String, Map<String, Object>> paramsByManager;
    private Map<String, Map<String, Object>> extrasByManager;
    private Map<String, HYRNBridge> bridgesByManager;

    private static class Holder {
        private static final ReactMapManager INSTANCE = new ReactMapManager();
    }

    public static ReactMapManager getInstance() {
        return Holder.INSTANCE;
    }

    public ReactMapManager() {
        fragments = new LongSparseArray<>();
        paramsByManager = new HashMap<>(5);
        extrasByManager = new HashMap<>(5);
        bridgesByManager = new HashMap<>(5);
    }

    /**
     * Returns the stored fragment and removes it, so a second take with the same id yields null.
     */
    public synchronized Fragment takeFragment(long fragmentId) {
        Fragment fragment = fragments.get(fragmentId);
        fragments.remove(fragmentId);
        return fragment;
    }

    public synchronized void putFragment(long fragmentId, Fragment fragment) {
        fragments.put(fragmentId, fragment);
    }

    public Map<String, Object> getParams(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return paramsByManager.get(manager.toString());
    }

    public Map<String, Object> getExtras(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return extrasByManager.get(manager.toString());
    }

    /**
     * A null manager or null params is ignored, so an existing entry cannot be cleared through
     * this method.
     */
    public void putParams(ReactInstanceManager manager, Map<String, Object> params) {
        if (manager == null || params == null) {
            return;
        }
        paramsByManager.put(manager.toString(), params);
    }

    public void putExtras(ReactInstanceManager manager, Map<String, Object> extras) {
        if (manager == null || extras == null) {
            return;
        }
        extrasByManager.put(manager.toString(), extras);
    }

    public void putBridge(ReactInstanceManager manager, HYRNBridge bridge) {
        if (manager == null || bridge == null) {
            return;
        }
        bridgesByManager.put(manager.toString(), bridge);
    }

    public HYRNBridge getBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return bridgesByManager.get(manager.toString());
    }

    /**
     * Params and extras have no removal method; only the bridge entry is dropped here.
     */
    public void removeBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return;
        }
        bridgesByManager.remove(manager.toString());
    }
}
