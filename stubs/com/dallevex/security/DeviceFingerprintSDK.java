/*
 * Stand-in for com.dallevex.security.DeviceFingerprintSDK, the front of the native device-fingerprint
 * library (hydeviceid), which the tree and no registry hold. The device is not rebuilt: without the
 * native module there is no fingerprint, so it is empty.
 */
package com.dallevex.security;

public class DeviceFingerprintSDK {
    private static final DeviceFingerprintSDK INSTANCE = new DeviceFingerprintSDK();

    public static DeviceFingerprintSDK getInstance() {
        return INSTANCE;
    }

    public String getFingerprint() {
        return "";
    }
}
