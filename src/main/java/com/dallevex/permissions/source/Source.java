/*
 * Defines the operations every permission source must supply and adds two checks built on
 * getContext: whether overlays may be drawn, and the app's target SDK, which is cached after the
 * first successful read.
 */
package com.dallevex.permissions.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public abstract class Source {

    /**
     * Zero marks the target SDK as not yet read; getTargetSdkVersion returns it unchanged while no
     * context is available.
     */
    private int targetSdkVersion = 0;
    private boolean initialized = false;

    public abstract Context getContext();

    public abstract boolean shouldShowRationale(String permission);

    public abstract void launchActivity(Intent intent);

    public abstract void launchActivityForResult(Intent intent, int requestCode);

    public final boolean hasOverlayPermission() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Before API 23 overlay drawing needs no runtime grant, so it counts as allowed.
        return true;
    }

    public final int getTargetSdkVersion(){
        Context context = getContext();
        if (context == null) {
            return targetSdkVersion;
        }
        if (targetSdkVersion == 0) {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        }
        return targetSdkVersion;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
