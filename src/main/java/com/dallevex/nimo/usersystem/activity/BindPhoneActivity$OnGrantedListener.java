/*
 * Routes location permission results to BindPhoneActivity's handler methods. Each of the four
 * callback entry points casts the target object to BindPhoneActivity and passes it to a matching
 * handle method. That method compares the permission array with the fine-plus-coarse location pair
 * and calls the activity's granted, never-ask, rationale or denied method. An array that doesn't
 * match is ignored, except in debug mode, where it raises a RuntimeException.
 */
package com.dallevex.nimo.usersystem.activity;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class BindPhoneActivity$OnGrantedListener implements OnGrantedListener {
    Arrays arrays;

    /**
     * Each entry point casts the target without a check, so it must be a BindPhoneActivity; any
     * other object fails with ClassCastException before a handler runs.
     */
    @Override
    public void onRationale(Object obj, String[] permissions) {
        handleRationale((BindPhoneActivity) obj, permissions);
    }

    @Override
    public void onNeverAsk(Object obj, String[] permissions) {
        handleNeverAsk((BindPhoneActivity) obj, permissions);
    }

    @Override
    public void onDenied(Object obj, String[] permissions) {
        handleDenied((BindPhoneActivity) obj, permissions);
    }

    @Override
    public void onGranted(Object obj, String[] permissions) {
        handleGranted((BindPhoneActivity) obj, permissions);
    }

    public void handleGranted(BindPhoneActivity target, String[] permissions) {
        // Arrays.equals compares element by element in order, so only exactly fine then coarse
        // location matches; the reverse order, a single permission or a null array takes the else
        // branch. The other three handlers follow the same rule, and outside debug mode an
        // unmatched array is silently dropped.
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationPermissionGranted();
        } else {
            if (PermissionManager.getInstance().isDebug()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void handleNeverAsk(BindPhoneActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationPermissionNeverAsk();
        } else {
            if (PermissionManager.getInstance().isDebug()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void handleRationale(BindPhoneActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationRationale();
        } else {
            if (PermissionManager.getInstance().isDebug()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void handleDenied(BindPhoneActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            target.onLocationPermissionDenied();
        } else {
            if (PermissionManager.getInstance().isDebug()) {
                throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }
}
