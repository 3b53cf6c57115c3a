/*
 * Routes the outcome of the photo permission request to MessageSessionActivity. Each of the four
 * OnGrantedListener callbacks casts its target to the activity and passes the permission array to
 * a matching handler. That handler compares the array, element by element and in order, with
 * CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE. On a match it calls the activity's
 * granted, denied, never-ask or rationale method. Any other array is ignored unless
 * PermissionManager reports strict mode, in which case a RuntimeException names the unmatched
 * permissions.
 */
package com.dallevex.nimo.mine.ui;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class MessageSessionActivity$OnGrantedListener implements OnGrantedListener{
    Arrays arrays;

    @Override
    public void onNeverAskAgain(Object target, String[] permissions) {
        // The cast throws ClassCastException if the library passes any target other than a
        // MessageSessionActivity, so this listener can serve only that activity.
        this.handleNeverAsk((MessageSessionActivity)target, permissions);
    }

    @Override
    public void onDenied(Object target, String[] permissions) {
        this.handleDenied((MessageSessionActivity)target, permissions);
    }

    @Override
    public void onShowRationale(Object target, String[] permissions) {
        this.handleRationale((MessageSessionActivity)target, permissions);
    }

    @Override
    public void onGranted(Object target, String[] permissions) {
        this.handleGranted((MessageSessionActivity)target, permissions);
    }

    public void handleGranted(MessageSessionActivity target, String[] result) {
        String[] photoPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Arrays.equals requires the same length and the same order. The same three permissions
        // listed in another order, or only CAMERA, do not match and fall through to the
        // strict-mode check. The array must therefore match the one the activity passes to
        // PermissionCompat.requestPermissions.
        if(Arrays.equals(result, photoPermissions)) {
            target.onPhotoPermissionGranted();
        } else if(PermissionManager.getInstance().isStrictMode()) {
            // Strict mode turns an unmatched request into a crash. Outside it, the result is
            // silently dropped and no activity callback runs.
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(result)}));
        }

    }

    public void handleDenied(MessageSessionActivity target, String[] result) {
        String[] photoPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if(Arrays.equals(result, photoPermissions)) {
            target.onPhotoPermissionDenied();
        } else if(PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(result)}));
        }

    }

    public void handleNeverAsk(MessageSessionActivity target, String[] result) {
        String[] photoPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if(Arrays.equals(result, photoPermissions)) {
            target.onPhotoPermissionNeverAsk();
        } else if(PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(result)}));
        }

    }

    public void handleRationale(MessageSessionActivity target, String[] result) {
        String[] photoPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if(Arrays.equals(result, photoPermissions)) {
            target.showPhotoPermissionRationale();
        } else if(PermissionManager.getInstance().isStrictMode()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[]{Arrays.toString(result)}));
        }

    }
}
