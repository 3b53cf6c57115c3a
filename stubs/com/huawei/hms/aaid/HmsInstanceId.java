/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei Mobile Services, which Maven Central does not serve).
 * No push service runs here: asking for a token fails.
 */
package com.huawei.hms.aaid;

import android.content.Context;

/** Hands out push tokens; this stand-in has none. */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("push service is not available");
    }
}
