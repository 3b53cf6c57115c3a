/*
 * Routes permission results for CaptureActivity to its camera handlers. Each of the four methods
 * sorts the given permission array and compares it with an array holding only the camera
 * permission. On a match it calls the matching activity method. Any other set is logged as having
 * no callback, and only when PermissionManager's getGranted returns true.
 */
package com.dallevex.nimo.scan_code;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class CaptureActivity$OnGrantedListener implements OnGrantedListener<CaptureActivity> {
    Arrays mArrays;
    @Override
    public void onGranted( CaptureActivity activity,  String[] permissions) {
        // Sorting before Arrays.equals makes the comparison independent of order, and it reorders
        // the caller's array in place. A one-element camera array matches. An array with the
        // camera permission plus another permission does not match, so it falls through to the log
        // branch.
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            activity.onCameraPermissionGranted();
        } else {
            if (PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("CaptureActivity Unable to find callbacks for permissions %s",
                        Arrays.toString(permissions)));
            }
        }
    }

    @Override
    public void onDenied( CaptureActivity activity,  String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            activity.onCameraPermissionDenied();
        } else {
            if (PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("CaptureActivity Unable to find callbacks for permissions %s",
                        Arrays.toString(permissions)));
            }
        }
    }

    @Override
    public void onNeverAsk( CaptureActivity activity,  String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            activity.onCameraPermissionNeverAsk();
        } else {
            if (PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("CaptureActivity Unable to find callbacks for permissions %s",
                        Arrays.toString(permissions)));
            }
        }
    }

    /**
     * Leads to the same dialog as a plain denial, whose positive button asks for the permission
     * again.
     */
    public void onShowRationale( CaptureActivity activity,  String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            activity.onCameraPermissionRationale();
        } else {
            if (PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("CaptureActivity Unable to find callbacks for permissions %s",
                        Arrays.toString(permissions)));
            }
        }
    }
}
