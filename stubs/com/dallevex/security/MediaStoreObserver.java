/*
 * Stand-in for com.dallevex.security.MediaStoreObserver of the device-fingerprint SDK (not in the tree,
 * not served). A device service: screenshots and screen recordings are logged, nothing is reported.
 */
package com.dallevex.security;

import com.dallevex.security.hydeviceid.NativeBridge;

public final class MediaStoreObserver {
    private MediaStoreObserver() {
    }

    public static void reportScreenRecord(String path, long time) {
        NativeBridge.klog("screen record: " + path + " " + time, "info");
    }

    public static void reportScreenShot(String path, long time) {
        NativeBridge.klog("screen shot: " + path + " " + time, "info");
    }
}
