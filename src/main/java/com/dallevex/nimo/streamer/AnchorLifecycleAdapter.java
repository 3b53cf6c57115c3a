/*
 * Adapts the app's LifecycleManager to the IAnchorLifecycle interface by turning its
 * foreground-state callbacks into background callbacks with the flag inverted. Each caller
 * callback is wrapped once, and the wrapper is kept in callbackMap so that removal can unregister
 * that same wrapper object. init does nothing, and getCurrentActiveActivity returns null.
 */
package com.dallevex.nimo.streamer;

import android.app.Activity;
import android.app.Application;

import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.nimogameassist.api.lifecycle.IAnchorLifecycle;

import huya.com.libcommon.manager.LifecycleManager;

import java.util.HashMap;

public class AnchorLifecycleAdapter implements IAnchorLifecycle {

    /**
     * Keys are the caller's callbacks, matched by their equals and hashCode, and values are the
     * wrappers registered with LifecycleManager.
     */
    private final HashMap<IActivityLifecycleApi.OnAppBackgroundCallback, LifecycleManager.AppStateCallBack> callbackMap = new HashMap<>();

    @Override
    public void init(Application application) {

    }

    @Override
    public boolean isAppForeground() {
        return LifecycleManager.getInstance().isAppForeground();
    }

    @Override
    public void addBackgroundStateCallback(IActivityLifecycleApi.OnAppBackgroundCallback callback) {

        if (callback == null) {
            return;
        }

        LifecycleManager.AppStateCallBack appStateCallBack = new LifecycleManager.AppStateCallBack() {
            @Override
            public void onAppStateChange(boolean isAppForeground) {
                // LifecycleManager reports foreground but the caller wants background, so the flag
                // is negated: foreground true arrives as background false.
                callback.onAppBackgroundCallback(!isAppForeground);
            }
        };

        // Adding an equal callback again replaces its wrapper and unregisters the old one, so one
        // state change fires the callback only once.
        LifecycleManager.AppStateCallBack previous = callbackMap.put(callback, appStateCallBack);
        if (previous != null) {
            LifecycleManager.getInstance().removeAppStateCallBack(previous);
        }

        LifecycleManager.getInstance().addAppStateCallBack(appStateCallBack);
    }

    @Override
    public void removeBackgroundStateCallback(IActivityLifecycleApi.OnAppBackgroundCallback callback) {

        if (callback == null) {
            return;
        }

        // The wrapper comes back only for a callback added here, so removing an unknown callback
        // does nothing.
        LifecycleManager.AppStateCallBack appStateCallBack = callbackMap.remove(callback);
        if (appStateCallBack != null) {
            LifecycleManager.getInstance().removeAppStateCallBack(appStateCallBack);
        }
    }

    @Override
    public Activity getCurrentActiveActivity() {
        return null;
    }
}
