/*
 * Routes permission results for LivingRoomActivity to its handler methods. Each callback sorts the
 * permission array and compares it with a one-element array holding either the storage-read or the
 * post-notifications permission, and on a match calls the matching activity method. Any other set
 * gets an error log, but only when PermissionManager's getGranted() returns true.
 */
package com.dallevex.nimo.living_room.ui;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingRoomActivity$OnGrantedListener implements OnGrantedListener<LivingRoomActivity> {
    Arrays mArrays;

    @Override
    public void onNeverAsk(LivingRoomActivity t, String[] arrStr) {
        // The sort happens in place on the caller's array. Arrays.equals needs the same length and
        // order, so an array holding both permissions matches neither case and reaches the log
        // branch.
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            t.onStoragePermissionNeverAsk();
            return;
        }
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            t.onNotificationPermissionNeverAsk();
        } else if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingRoomActivity Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(arrStr)}));
        }
    }

    @Override
    public void onDenied(LivingRoomActivity t, String[] arrStr) {
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            t.onStoragePermissionDenied();
            return;
        }
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            t.onNotificationPermissionDenied();
        } else if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingRoomActivity Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(arrStr)}));
        }
    }

    @Override
    public void onGranted(LivingRoomActivity t, String[] arrStr) {
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            t.onStoragePermissionGranted();
            return;
        }
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            t.onNotificationPermissionGranted();
        } else if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingRoomActivity Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(arrStr)}));
        }
    }

    /**
     * Same matching, routed to the methods that show the rationale for each permission.
     */
    public void onShowRationale(LivingRoomActivity t, String[] arrStr) {
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            t.showStoragePermissionRationale();
            return;
        }
        Arrays.sort(arrStr);
        if (Arrays.equals(arrStr, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            t.showNotificationPermissionRationale();
        } else if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingRoomActivity Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(arrStr)}));
        }
    }
}
