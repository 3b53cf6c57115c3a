/*
 * Abstract entry point for asking for runtime permissions. Callers get a helper bound to an
 * Activity through create, call requestPermissions, and forward the Activity's permission results
 * to onRequestPermissionsResult.
 */
package com.duowan.live.anchor.uploadvideo.permission;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class IPermissionRequestHelper {

    public abstract void requestPermissions(String[] permissions, int requestCode);

    public abstract void onRequestPermissionsResult(int requestCode,
                                                    @NonNull String[] permissions, @NonNull int[] grantResults);

    public static IPermissionRequestHelper create(Activity activity, String requestTag) {
        return new PermissionRequestHelper(activity, requestTag);
    }
}
