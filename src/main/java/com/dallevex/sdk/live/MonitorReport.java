package com.dallevex.sdk.live;

/**
 * Stand-in for the monitor of the native live media SDK (the media engine is not part of this
 * build). The engine's network monitor is absent, so the network type is unknown.
 */
public class MonitorReport {

    public static String getNetWorkType() {
        return "unknown";
    }
}
