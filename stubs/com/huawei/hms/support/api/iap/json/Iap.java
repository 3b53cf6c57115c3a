/*
 * Stand-in for com.huawei.hms.support.api.iap.json.Iap (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap.json;

import android.content.Context;

/** Hands out the in-app purchase client. */
public final class Iap {

    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
