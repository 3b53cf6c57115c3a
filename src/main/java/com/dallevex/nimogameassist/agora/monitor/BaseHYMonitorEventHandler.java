/*
 * Base for event handlers on the HY live proxy that hold a proxy and a start/stop listener, while
 * subclasses supply onStart and onStop.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

public abstract class BaseHYMonitorEventHandler extends HYInteractiveLiveProxy.EventHandler {
    protected HYInteractiveLiveProxy proxy;
    protected HYMonitorCallback callback;

    public void setProxy(HYInteractiveLiveProxy proxy) {
        this.proxy = proxy;
    }

    public void setCallback(HYMonitorCallback callback) {
        this.callback = callback;
    }

    /**
     * Listener stored in callback; it stays null until setCallback is called and becomes null
     * again after clearReferences.
     */
    public interface HYMonitorCallback {
        void onStarted();
        void onStopped();
    }

    public abstract void onStart();
    public abstract void onStop();
    /**
     * Clears the proxy and callback references.
     */
    public void clearReferences() {
        proxy = null;
        callback = null;
    }
}
