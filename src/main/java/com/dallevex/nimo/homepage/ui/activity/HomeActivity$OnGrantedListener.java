/*
 * Routes storage-permission outcomes from the permission library to the matching handler on
 * HomeActivity. Each of the four interface callbacks casts its target and forwards it to a
 * dispatch method. That method compares the permission array with the write-then-read storage
 * pair. On a match it calls the annotated handler on the activity. On no match it throws only when
 * PermissionManager is in strict mode, and otherwise does nothing.
 */
package com.dallevex.nimo.homepage.ui.activity;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class HomeActivity$OnGrantedListener implements OnGrantedListener {
    Arrays arraysHelper;

    @Override
    public void onShowRationale(Object target, String[] permissions) {
        // The cast assumes the target is always a HomeActivity; any other object raises
        // ClassCastException before any dispatching happens.
        dispatchRationale((HomeActivity) target, permissions);
    }

    @Override
    public void onNeverAsk(Object target, String[] permissions) {
        dispatchNeverAsk((HomeActivity) target, permissions);
    }

    @Override
    public void onDenied(Object target, String[] permissions) {
        dispatchDenied((HomeActivity) target, permissions);
    }

    @Override
    public void onGranted(Object target, String[] permissions) {
        dispatchGranted((HomeActivity) target, permissions);
    }

    public void dispatchGranted(HomeActivity target, String[] permissions) {
        // Arrays.equals checks both length and order, so a request listing read before write, or
        // naming just one of the two, falls through to the strict-mode check.
        if (Arrays.equals(permissions, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onStorageGranted();
            return;
        }
        // Outside strict mode an unmatched permission set is dropped without any callback or
        // error, so the caller gets no signal at all.
        if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void dispatchNeverAsk(HomeActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onStorageNeverAsk();
            return;
        }
        if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void dispatchRationale(HomeActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onStorageRationale();
            return;
        }
        if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void dispatchDenied(HomeActivity target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            target.onStorageDenied();
            return;
        }
        if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
