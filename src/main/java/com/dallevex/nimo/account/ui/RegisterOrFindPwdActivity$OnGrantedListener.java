/*
 * Routes the outcome of a permission request to the location handlers of
 * RegisterOrFindPwdActivity. Each of the four callbacks sorts the incoming array and compares it
 * with the pair of coarse and fine location permissions. Only an exact match reaches the activity:
 * the dialog on denial, onLocationGranted, onLocationNeverAsk or onLocationRationale. Any other
 * set only produces an error log.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RegisterOrFindPwdActivity$OnGrantedListener implements OnGrantedListener<RegisterOrFindPwdActivity> {
    Arrays mArrays;

    /**
     * 权限拒绝，会调用该方法
     */
    @Override
    public void onDenied(RegisterOrFindPwdActivity target, String[] permissions) {
        // Arrays.sort reorders the caller's array in place. This makes the activity's request
        // order (fine, then coarse) match the literal, which lists coarse first because
        // "android.permission.ACCESS_COARSE_LOCATION" sorts before the fine one.
        Arrays.sort(permissions);
        // The match needs exactly these two entries, so a request for only one location
        // permission, or with extra permissions, falls through to the log branch.
        if (Arrays.equals(permissions, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            target.showLocationPermissionDialog();
            return;
        }
        // An unmatched set is logged only when PermissionManager's getGranted() returns true;
        // otherwise it is dropped without a trace.
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("RegisterOrFindPwdActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    /**
     * 权限允许，会调用该方法
     */
    @Override
    public void onGranted(RegisterOrFindPwdActivity target, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            target.onLocationGranted();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("RegisterOrFindPwdActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    /**
     * 权限拒绝并不再询问，会调用该方法
     */
    @Override
    public void onNeverAsk(RegisterOrFindPwdActivity target, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            target.onLocationNeverAsk();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("RegisterOrFindPwdActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    /**
     * 展示权限的向导，会调用该方法
     */
    public void onShowRationale(RegisterOrFindPwdActivity target, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            target.onLocationRationale();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("RegisterOrFindPwdActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

}
