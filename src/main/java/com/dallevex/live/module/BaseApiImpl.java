/*
 * Makes an API implementation its own LifecycleOwner, whose lifecycle changes only through the
 * four dispatch methods. The methods are public so an outside observer, such as the one relaying a
 * host lifecycle, can move it through the registry.
 */
package com.dallevex.live.module;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BaseApiImpl implements LifecycleOwner {

    /**
     * The registry is built with this object as owner, so getLifecycle hands out the same instance
     * that the dispatch methods advance.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public void dispatchCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void dispatchDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void dispatchPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void dispatchResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
