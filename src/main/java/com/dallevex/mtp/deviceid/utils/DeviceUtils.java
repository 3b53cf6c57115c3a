package com.dallevex.mtp.deviceid.utils;

import android.content.Context;
import android.provider.Settings;

public abstract class DeviceUtils {

    private static String androidId = null;

    // Reads ANDROID_ID once and caches it; failures leave the cached value unchanged.
    public static String getAndroidId(Context context) {
        try {
            // A null from Settings is not cached, so the next call queries again.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {

        }

        return androidId;

    }

}
