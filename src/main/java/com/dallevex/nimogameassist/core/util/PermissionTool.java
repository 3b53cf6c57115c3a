package com.dallevex.nimogameassist.core.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dallevex.nimogameassist.core.App;

/**
 * The permission checks of the streamer part: runtime permissions (camera, microphone, storage)
 * and the overlay permission that the floating tools and system dialogs need. The overlay check is
 * skipped once the user asked to remember the choice on the guide dialog, or once the settings
 * screen could not be opened.
 */
public class PermissionTool {

    private static final String PREFS = "streamer_permission";
    private static final String KEY_REMEMBER_FLOAT = "remember_float_permission";
    private static boolean openSettingFailed;

    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission that the streamer's system dialogs need: drawing over other apps. */
    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean hasCameraPermission() {
        return hasPermission(App.getContext(), Manifest.permission.CAMERA);
    }

    public static boolean checkCamera() {
        return hasCameraPermission();
    }

    public static boolean hasRecordAudioPermission() {
        return hasPermission(App.getContext(), Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isAudioPermissionGranted() {
        return hasRecordAudioPermission();
    }

    public static boolean getRecordState() {
        return hasRecordAudioPermission();
    }

    /** From Android 10 storage needs no permission, so only the camera is asked for. */
    public static boolean isCameraOnly() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean hasFloatPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean skipOverlayPermissionCheck() {
        return openSettingFailed || prefs().getBoolean(KEY_REMEMBER_FLOAT, false);
    }

    public static void setRememberFloatPermission(boolean remember) {
        prefs().edit().putBoolean(KEY_REMEMBER_FLOAT, remember).apply();
    }

    public static void setOpenSettingFailed(boolean failed) {
        openSettingFailed = failed;
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
