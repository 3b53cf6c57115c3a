package com.dallevex.mtp.api;

/**
 * Tells the MTP libraries whether the app is in the foreground.
 */
public interface LifecycleApi {
    boolean isForeground();
}
