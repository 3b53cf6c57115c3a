/*
 * Routes permission-request outcomes back to a LivingShowMediaFragment by matching the exact set
 * of permission strings. Each callback sorts the incoming array and compares it first with a
 * one-element CAMERA set, then with the two-element MODIFY_AUDIO_SETTINGS plus RECORD_AUDIO set.
 * It then calls the fragment method tied to that set and outcome. Any other set only produces an
 * error log, and only when PermissionManager reports getGranted() as true. A granted audio request
 * leads straight into requestCameraPermission, so the audio prompt comes before the camera prompt.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowMediaFragment$OnGrantedListener implements OnGrantedListener<LivingShowMediaFragment> {
    Arrays mArrays;

    /**
     * Untyped entry point that casts target to LivingShowMediaFragment and forwards to the typed
     * overload; a target of any other type throws ClassCastException.
     */
    public void onShowRationale(Object target, String[] permissions) {
        onShowRationale((LivingShowMediaFragment) target, permissions);
    }

    public void onDenied(LivingShowMediaFragment target, String[] permissions) {
        // Sorting happens in place on the caller's array, so request order does not matter:
        // {RECORD_AUDIO, MODIFY_AUDIO_SETTINGS} sorts to the two-element constant and matches.
        // Arrays.equals also requires equal length, so a set such as CAMERA plus RECORD_AUDIO
        // matches neither constant and falls through to the log branch.
        Arrays.sort(permissions);
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionDenied();
        }
        else {
            Arrays.sort(permissions);
            if(Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
                target.onRecordAudioPermissionDenied();
            }
            else if(PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("LivingShowMediaFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void onGranted(LivingShowMediaFragment target, String[] permissions) {
        Arrays.sort(permissions);
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionGranted();
        }
        else {
            Arrays.sort(permissions);
            if(Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
                // Audio granted does not notify the fragment directly; it moves on to asking for
                // the camera, whose outcome comes back through the CAMERA branches.
                target.requestCameraPermission();
            }
            else if(PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("LivingShowMediaFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    /**
     * Never-ask-again outcomes map to separate fragment handlers for the camera set and the audio
     * set.
     */
    public void onNeverAsk(LivingShowMediaFragment target, String[] permissions) {
        Arrays.sort(permissions);
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionNeverAskAgain();
        }
        else {
            Arrays.sort(permissions);
            if(Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
                target.onRecordAudioPermissionNeverAskAgain();
            }
            else if(PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("LivingShowMediaFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }

    public void onShowRationale(LivingShowMediaFragment target, String[] permissions) {
        Arrays.sort(permissions);
        if(Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onMicPermissionDismissed();
        }
        else {
            Arrays.sort(permissions);
            if(Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
                target.onRecordAudioPermissionGranted();
            }
            else if(PermissionManager.getInstance().getGranted()) {
                Log.e("PermissionManager", String.format("LivingShowMediaFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }
        }
    }
}
