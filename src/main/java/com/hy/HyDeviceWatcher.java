package com.hy;

/**
 * A watcher kept by HyDeviceProxy.addWatcher.
 */
public interface HyDeviceWatcher {
}
