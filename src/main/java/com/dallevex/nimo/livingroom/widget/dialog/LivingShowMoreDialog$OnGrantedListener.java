/*
 * Routes permission-request results back to a LivingShowMoreDialog. Each of the four interface
 * callbacks casts its target to the dialog and forwards to a matching handler. Every handler
 * builds the read/write external storage pair and, on an exact match, calls the dialog method for
 * that outcome: start clip recording, show the rationale, denied or never-ask. Any other
 * permission array is dropped in normal builds. It throws a RuntimeException when
 * PermissionManager reports debug mode, so a request with no matching callback fails loudly there.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.Manifest;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowMoreDialog$OnGrantedListener implements OnGrantedListener {
    Arrays arrays;

    @Override
    public void onRationale(Object obj, String[] permissions) {
        // The cast expects the permission framework to pass the dialog instance as obj; any other
        // type throws ClassCastException.
        handleRationale((LivingShowMoreDialog) obj, permissions);
    }

    @Override
    public void onNeverAsk(Object obj, String[] permissions) {
        handleNeverAsk((LivingShowMoreDialog) obj, permissions);
    }

    @Override
    public void onDenied(Object obj, String[] permissions) {
        handleDenied((LivingShowMoreDialog) obj, permissions);
    }

    @Override
    public void onGranted(Object obj, String[] permissions) {
        handleGranted((LivingShowMoreDialog) obj, permissions);
    }

    public void handleGranted(LivingShowMoreDialog t, String[] permissions) {
        String[] permission;
        permission = new String[] {  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // Arrays.equals checks length and order, so the result must list READ then WRITE exactly.
        // For example, {WRITE, READ} or READ alone falls through to the debug check.
        if (Arrays.equals(permissions, permission)) {
            t.startClipRecording();
            return ;
        }
        // Outside debug mode an unmatched result is ignored silently and no dialog method runs.
        if (PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void handleNeverAsk(LivingShowMoreDialog t, String[] permissions) {
        String[] permission;
        permission = new String[] {  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (Arrays.equals(permissions, permission)) {
            t.onStoragePermissionNeverAsk();
            return ;
        }
        if (PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void handleRationale(LivingShowMoreDialog t, String[] permissions) {
        String[] permission;
        permission = new String[] {  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (Arrays.equals(permissions, permission)) {
            t.showStorageRationale();
            return ;
        }
        if (PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    public void handleDenied(LivingShowMoreDialog t, String[] permissions) {
        String[] permission;
        permission = new String[] {  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (Arrays.equals(permissions, permission)) {
            t.onStoragePermissionDenied();
            return ;
        }
        if (PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }
}
