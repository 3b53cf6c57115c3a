/*
 * Points the floating debug menu at a React instance manager while the observed owner is resumed,
 * and clears it on pause. Whether the menu is used is decided once, in the constructor, by
 * RNFloatMenuManager.isDevSupportImpl. When that is true the constructor also initialises the
 * shared menu singleton; when it is false, both callbacks do nothing.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;

import java.lang.ref.WeakReference;

public class ReactDebugLifecycleObserver implements LifecycleObserver {

    private final WeakReference<ReactInstanceManager> managerRef;

    private final boolean mMenuEnabled;

    public ReactDebugLifecycleObserver(ReactInstanceManager manager) {
        managerRef = new WeakReference<>(manager);
        // Decided once here and never checked again, so a change to the manager's dev support
        // later on does not switch the menu on or off.
        mMenuEnabled = RNFloatMenuManager.isDevSupportImpl(manager);
        
        if (mMenuEnabled) {
            RNFloatMenuManager.getInstance().init();
        }
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    private boolean isMenuEnabled() {
        return mMenuEnabled;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isMenuEnabled()) {
            // getManager() returns null once the weakly held manager has been collected, and that
            // null is passed on unchanged.
            RNFloatMenuManager.getInstance().updateInstanceManager(getManager());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (isMenuEnabled()) {
            // Cleared on pause so the shared menu does not keep pointing at the manager of a page
            // that is no longer in front.
            RNFloatMenuManager.getInstance().updateInstanceManager(null);
        }
    }
}
