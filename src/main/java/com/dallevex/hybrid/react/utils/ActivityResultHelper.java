/*
 * Keeps a map from a ReactInstanceManager, keyed by the manager's toString(), to the fragment
 * registered for it, and forwards activity results to a manager. Registering again under the same
 * key replaces the old fragment.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求适配类
 *
 */
public final class ActivityResultHelper {
    private static final String LOG_TAG = "ActivityResultHelper";

    /**
     * The map is also locked explicitly below, so that unregister's check-then-remove runs as one
     * step.
     */
    private static final Map<String, Fragment> fragmentsByManager = Collections.synchronizedMap(new HashMap<String, Fragment>());

    public static void registerFragment(ReactInstanceManager bridge, Fragment f) {
        if (bridge == null || f == null) {
            ReactLog.error(LOG_TAG, "bridge=null?%b:fragment=null?%b", bridge == null, f == null);
            return;
        }
        synchronized(fragmentsByManager) {
            // The key is toString(), so two managers with equal strings share one slot.
            fragmentsByManager.put(bridge.toString(), f);
        }
    }

    public static void unregisterFragment(ReactInstanceManager bridge, Fragment f) {
        if (bridge == null || f == null) {
            ReactLog.error(LOG_TAG, "bridge=null?%b:fragment=null?%b", bridge == null, f == null);
            return;
        }
        synchronized(fragmentsByManager) {
            Fragment result = fragmentsByManager.get(bridge.toString());
            // This is a reference comparison. Only the exact fragment that was registered removes
            // the entry, so an older fragment cannot remove a newer registration.
            if (result == f) {
                fragmentsByManager.remove(bridge.toString());
            } else {
                ReactLog.error(LOG_TAG, "current bridge not map to fragment");
            }
        }
    }

    public static Fragment getRegisteredFragment(ReactInstanceManager bridge) {
        if (bridge == null) {
            ReactLog.error(LOG_TAG, "bridge=null");
            return null;
        }
        synchronized(fragmentsByManager) {
            return fragmentsByManager.get(bridge.toString());
        }
    }

    /**
     * Does not consult the map; a null manager only logs an error.
     */
    public static void dispatchActivityResult(ReactInstanceManager bridge, Activity activity, int requestCode, int resultCode, Intent data) {
        if (bridge != null) {
            bridge.onActivityResult(activity, requestCode, resultCode, data);
        } else {
            ReactLog.error(LOG_TAG, "bridge=null");
        }
    }
}
