/*
 * Stand-in for the telephony collector of the device-fingerprint SDK (not in the tree, not served),
 * read by DeviceInfo.getStringInfo. A device service: no telephony value is collected, each is empty.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;

public abstract class Telephone {
    public static String getInfo102(Context context) {
        return "";
    }

    public static String getInfo104() {
        return "";
    }

    public static String getInfo106() {
        return "";
    }

    public static String getInfo1001() {
        return "";
    }

    public static String getInfo1002(Context context) {
        return "";
    }

    public static String getInfo1003(Context context) {
        return "";
    }

    public static String getInfo1004(Context context) {
        return "";
    }

    public static String getInfo2003(Context context) {
        return "";
    }

    public static String getInfo2004(Context context) {
        return "";
    }
}
