package com.duowan.networkmars.wup;

/**
 * The client version that WUP request headers carry.
 */
public final class WupHelper {
    private static volatile String sClientVersion = "";

    private WupHelper() {
    }

    public static void setClientVersion(String clientVersion) {
        sClientVersion = clientVersion;
    }

    public static String getAppVersion() {
        return sClientVersion;
    }
}
