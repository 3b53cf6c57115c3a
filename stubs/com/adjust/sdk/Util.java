/*
 * Stand-in for com.adjust.sdk.Util (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

import java.util.Map;

/** Helpers of the SDK. */
public final class Util {

    private Util() {
    }

    /** Whether a push's data is Adjust's uninstall-detection message. */
    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && payload.size() == 1
                && "uninstall detection".equals(payload.get("adjust_purpose"));
    }
}
