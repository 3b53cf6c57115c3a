package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's GetApps install-referrer library, which no registry
 * here serves. The AppsFlyer SDK (af-android-sdk) names this type in a class that the JVM checks
 * when AppsFlyer starts, even though AppsFlyer only uses the library once Class.forName finds its
 * client; with the library absent (as on a device without it) the client stays missing, and
 * AppsFlyer goes on without the Xiaomi referrer.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
