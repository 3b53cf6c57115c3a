package com.dallevex.nimogameassist.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where the user grants the app's permissions: the app's own details page
 * in the settings. When no screen takes the intent, OpenFalseException tells the caller.
 */
public class PressionSettingUtil {

    public static class OpenFalseException extends Exception {
        public OpenFalseException(Throwable cause) {
            super(cause);
        }
    }

    /** The microphone guide's way there. */
    public static void openSettings(Activity activity) throws OpenFalseException {
        openPermissionSetting(activity);
    }

    /** The overlay permission's way there, before API 23 and on devices without the overlay screen. */
    public static void openSetting(Activity activity) throws OpenFalseException {
        openPermissionSetting(activity);
    }

    public static void openPermissionSetting(Activity activity) throws OpenFalseException {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            throw new OpenFalseException(e);
        }
    }
}
