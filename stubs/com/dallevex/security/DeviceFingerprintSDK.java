/*
 * Stand-in for com.dallevex.security.DeviceFingerprintSDK, the front of the native device-fingerprint
 * library (hydeviceid), which the tree and no registry hold. The device is not rebuilt: without the
 * native module there is no fingerprint, so it is empty. Properties, the privacy mode and the enabled
 * flag are kept; refresh has nothing to recompute.
 */
package com.dallevex.security;

import java.util.HashMap;
import java.util.Map;

public class DeviceFingerprintSDK {
    private static final DeviceFingerprintSDK INSTANCE = new DeviceFingerprintSDK();

    public static boolean privacyMode = false;

    private static boolean enabled = true;

    private final Map<String, String> properties = new HashMap<>();

    public static DeviceFingerprintSDK getInstance() {
        return INSTANCE;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void refresh() {
    }

    public String getFingerprint() {
        return "";
    }
}
