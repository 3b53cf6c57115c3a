/*
 * Routes permission-request results for MessageSessionActivity to its handler methods by matching
 * the exact set of permissions involved. Each of the four callbacks sorts the incoming array in
 * place and compares it with two fixed sets: camera alone, or camera plus external-storage read.
 * On a match it calls the corresponding activity method and returns. An array matching neither set
 * gets no callback, and is only logged as an error while PermissionManager reports getGranted() as
 * true.
 */
package com.dallevex.nimo.im.ui;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class MessageSessionActivity$OnGrantedListener implements OnGrantedListener<MessageSessionActivity> {

    Arrays mArrays;

    @Override
    public void onGranted(MessageSessionActivity target, String[] grantedPermissions) {
        // Sorting makes the match independent of order: {READ_EXTERNAL_STORAGE, CAMERA} becomes
        // {CAMERA, READ_EXTERNAL_STORAGE}, which equals the literal below because
        // "android.permission.CAMERA" sorts before the storage name. The sort rearranges the
        // caller's own array.
        java.util.Arrays.sort(grantedPermissions);
        if(Arrays.equals(grantedPermissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})){
            target.onCameraAndStorageGranted();
            return;
        }

        // The array is already sorted here, so this sort leaves it as it is; because equality is
        // exact, camera granted together with any third permission matches neither branch.
        java.util.Arrays.sort(grantedPermissions);
        if(Arrays.equals(grantedPermissions, new String[]{"android.permission.CAMERA"})){
            target.onCameraGranted();
            return;
        }
        // Only reached when neither set matched; the log line is written only while the manager's
        // getGranted() flag is true.
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("MessageSessionActivity Unable to find callbacks for permissions %s", Arrays.toString(grantedPermissions)));
        }
    }

    /**
     * Denial of camera alone and denial of both permissions each lead to a dialog whose positive
     * button requests the permissions again.
     */
    @Override
    public void onDenied(MessageSessionActivity target, String[] deniedPermissions) {
        java.util.Arrays.sort(deniedPermissions);
        if(Arrays.equals(deniedPermissions, new String[]{"android.permission.CAMERA"})){
            target.showCameraDialog();
            return;
        }

        java.util.Arrays.sort(deniedPermissions);
        if(Arrays.equals(deniedPermissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})){
            target.showCameraAndStorageDialog();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("MessageSessionActivity Unable to find callbacks for permissions %s", Arrays.toString(deniedPermissions)));
        }
    }

    @Override
    public void onShowRationale(MessageSessionActivity target, String[] rationalePermissions) {
        java.util.Arrays.sort(rationalePermissions);
        if(Arrays.equals(rationalePermissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})){
            target.onCameraAndStorageRationale();
            return;
        }

        java.util.Arrays.sort(rationalePermissions);
        if(Arrays.equals(rationalePermissions, new String[]{"android.permission.CAMERA"})){
            target.onCameraRationale();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("MessageSessionActivity Unable to find callbacks for permissions %s", Arrays.toString(rationalePermissions)));
        }
    }

    @Override
    public void onNeverAsk(MessageSessionActivity target, String[] deniedPermissions) {
        java.util.Arrays.sort(deniedPermissions);
        if(Arrays.equals(deniedPermissions, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})){
            target.toastCameraAndStorageDenied();
            return;
        }

        java.util.Arrays.sort(deniedPermissions);
        if(Arrays.equals(deniedPermissions, new String[]{"android.permission.CAMERA"})){
            target.toastCameraDenied();
            return;
        }
        if(PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("MessageSessionActivity Unable to find callbacks for permissions %s", Arrays.toString(deniedPermissions)));
        }
    }
}
