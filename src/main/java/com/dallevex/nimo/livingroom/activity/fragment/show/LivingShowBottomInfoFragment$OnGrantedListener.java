/*
 * Routes runtime-permission results for LivingShowBottomInfoFragment to that fragment's storage
 * handlers. Each of the four listener callbacks casts the target to the fragment and delegates to
 * a matching handle method. That method compares the permission array, element by element and in
 * order, with the read-then-write external storage pair. On a match it calls the fragment's
 * granted, never-ask, rationale or denied handler. Otherwise it does nothing, unless
 * PermissionManager reports strict mode, in which case it throws a RuntimeException listing the
 * permissions.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowBottomInfoFragment$OnGrantedListener implements OnGrantedListener {
    Arrays arrays;

    @Override
    public void onShowRationale(Object target, String[] permissions) {
        // The cast throws ClassCastException if this listener is ever given a target of another
        // type.
        handleRationale((LivingShowBottomInfoFragment) target, permissions);
    }

    @Override
    public void onNeverAsk(Object target, String[] permissions) {
        handleNeverAsk((LivingShowBottomInfoFragment) target, permissions);
    }

    @Override
    public void onDenied(Object target, String[] permissions) {
        handleDenied((LivingShowBottomInfoFragment) target, permissions);
    }

    @Override
    public void onGranted(Object target, String[] permissions) {
        handleGranted((LivingShowBottomInfoFragment) target, permissions);
    }

    public void handleGranted(LivingShowBottomInfoFragment target, String[] permissions) {
        // Arrays.equals is order- and length-sensitive: {WRITE, READ} or READ alone does not match
        // and falls through to the strict-mode check.
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.startClipRecording();
        } else if (PermissionManager.getInstance().isStrictMode()) {
            // Outside strict mode an unmatched permission set is silently ignored.
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    public void handleNeverAsk(LivingShowBottomInfoFragment target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.onStorageNeverAsk();
        } else if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    public void handleRationale(LivingShowBottomInfoFragment target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.showStorageRationale();
        } else if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }

    public void handleDenied(LivingShowBottomInfoFragment target, String[] permissions) {
        if (Arrays.equals(permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            target.onStorageDenied();
        } else if (PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(permissions)}));
        }
    }
}
