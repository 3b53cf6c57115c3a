/*
 * Stand-in for com.ralravel.zalo.zalosdk.oauth.ZaloSDKApplication (the Zalo SDK, which no registry serves; the tree holds some of
 * its screens, and the code calls it by short names). Sign-in is not rebuilt: every login answers
 * that the user cancelled.
 */
package com.ralravel.zalo.zalosdk.oauth;

import android.app.Application;

/** Sets the SDK up for the app: a() makes ZaloSDK.b. */
public final class ZaloSDKApplication {

    private ZaloSDKApplication() {
    }

    public static void a(Application application) {
        ZaloSDK.b = new ZaloSDK(application);
    }
}
