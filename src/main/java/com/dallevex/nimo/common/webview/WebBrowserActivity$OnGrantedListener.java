/*
 * Routes permission results for WebBrowserActivity to its per-case callbacks. Each handler sorts
 * the permission array, then matches it exactly against two known sets, camera plus storage and
 * camera alone. On a match it calls the corresponding method on the target. Any other set falls
 * through to an error log, which is written only when PermissionManager's getGranted returns true.
 */
package com.dallevex.nimo.common.webview;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final  class WebBrowserActivity$OnGrantedListener implements OnGrantedListener<WebBrowserActivity> {
    Arrays mArrays;


    @Override
    public void onDenied(WebBrowserActivity target, String[] permissions) {

        // Sorting makes the match independent of request order. {READ_EXTERNAL_STORAGE, CAMERA}
        // becomes {CAMERA, READ_EXTERNAL_STORAGE}, which equals the expected array. The sort
        // rearranges the caller's array in place, and a null array throws NullPointerException.
        Arrays.sort(permissions);
        // Matching is exact, so a set with an extra permission, such as camera, storage and
        // microphone, reaches neither branch.
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onCameraAndStorageDenied();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraDenied();
            return;
        }

        // Unmatched sets are logged only when getGranted is true; otherwise they are dropped
        // without a trace.
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager",String.format("WebBrowserActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }


    }

    @Override
    public void onGranted(WebBrowserActivity target, String[] permissions) {
        // Uses the same sort-and-match rule as onDenied, but calls the granted callbacks.
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onCameraAndStorageGranted();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraGranted();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager",String.format("WebBrowserActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }

    }

    @Override
    public void onNeverAsk(WebBrowserActivity target, String[] permissions) {
        // Uses the same sort-and-match rule, calling the never-ask callbacks.
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onCameraAndStorageNeverAsk();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraNeverAsk();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager",String.format("WebBrowserActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }


    }

    public void onShowRationale(WebBrowserActivity target, String[] permissions) {

        // Uses the same sort-and-match rule, calling the rationale callbacks.
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onCameraAndStorageRationale();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraRationale();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager",String.format("WebBrowserActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }


    }
}
