/*
 * Routes the permission manager's callbacks for RebindPhoneActivity to that activity's location
 * handlers. Each of the four callbacks sorts the permission names and acts only when they are
 * exactly coarse and fine location. Any other set is logged as having no callback, and only when
 * PermissionManager.getGranted() is true.
 */
package com.dallevex.nimo.account.ui;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RebindPhoneActivity$OnGrantedListener implements OnGrantedListener<RebindPhoneActivity> {
    Arrays mArrays;

    @Override
    public void onDenied(RebindPhoneActivity activity, String[] permissions) {
        // Sorting in place makes the match independent of order: a request made as fine then
        // coarse sorts to coarse then fine, matching the literal, because "ACCESS_C" sorts before
        // "ACCESS_F". The caller's array is reordered as a side effect.
        Arrays.sort(permissions);
        if (Arrays.equals(permissions,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
            // On denial the activity explains why location is wanted and offers to ask again.
            activity.showLocationPermissionDialog();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager",
                    String.format("RebindPhoneActivity Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    @Override
    public void onGranted(RebindPhoneActivity activity, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
            // On grant the activity asks AreaCodeUtil to push the detected area code to its
            // listener.
            activity.onLocationPermissionGranted();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager",
                    String.format("RebindPhoneActivity Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAsk(RebindPhoneActivity activity, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
            // "Never ask again" still triggers the area-code lookup, and also shows a toast.
            activity.onLocationNeverAskAgain();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager",
                    String.format("RebindPhoneActivity Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }

    public void onShowRationale(RebindPhoneActivity activity, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
            activity.onLocationRationale();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager",
                    String.format("RebindPhoneActivity Unable to find callbacks for permissions %s",
                    Arrays.toString(permissions)));
        }
    }
}
