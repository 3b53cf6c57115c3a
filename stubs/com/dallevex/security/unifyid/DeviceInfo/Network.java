/*
 * Stand-in for the network collector of the device-fingerprint SDK (not in the tree, not served),
 * read by DeviceInfo.getStringInfo. A device service: no network value is collected, each is empty.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;

public abstract class Network {
    public static String getInfo500() {
        return "";
    }

    public static String getInfo502(Context context) {
        return "";
    }
}
