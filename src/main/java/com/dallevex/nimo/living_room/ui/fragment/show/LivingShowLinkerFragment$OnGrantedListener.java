/*
 * Routes the outcome of permission requests for LivingShowLinkerFragment to the fragment's
 * handlers by matching the permission array against two fixed sets: CAMERA alone, or the
 * MODIFY_AUDIO_SETTINGS and RECORD_AUDIO pair. Each of the four callbacks works the same way. It
 * sorts the array in place, compares it with each set in turn, calls the matching target method
 * and returns. An array that matches neither set is only logged, and only when PermissionManager's
 * getGranted is true. A granted audio pair goes on to a camera request, so audio is asked for
 * before camera.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowLinkerFragment$OnGrantedListener implements OnGrantedListener<LivingShowLinkerFragment> {

    Arrays mArrays;

    /**
     * The array is sorted in place, so the caller's array order changes; a null array makes
     * Arrays.sort throw.
     */
    @Override
    public void onDenied(LivingShowLinkerFragment target, String[] permissions) {
        Arrays.sort(permissions);
        // Arrays.equals needs the same length and order, so {CAMERA, RECORD_AUDIO} matches neither
        // set and falls through to the log.
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionDenied();
            return;
        }
        Arrays.sort(permissions);
        // The expected pair is written in sorted order (MODIFY_AUDIO_SETTINGS before
        // RECORD_AUDIO), so input {RECORD_AUDIO, MODIFY_AUDIO_SETTINGS} matches once sorted.
        if (Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
            target.onRecordAudioPermissionDenied();
            return;
        }
        if (PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("LivingShowLinkerFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onGranted(LivingShowLinkerFragment target, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionGranted();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
            // A granted audio pair triggers the camera request, so the camera prompt follows the
            // audio grant.
            target.requestCameraPermission();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingShowLinkerFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

    @Override
    public void onNeverAsk(LivingShowLinkerFragment target, String[] permissions) {
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
            target.onCameraPermissionNeverAskAgain();
            return;
        }
        Arrays.sort(permissions);
        if (Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
            target.onRecordAudioPermissionNeverAskAgain();
            return;
        }
        if (PermissionManager.getInstance().getGranted()){
            Log.e("PermissionManager", String.format("LivingShowLinkerFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
        }
    }

        /**
         * Same matching as the other callbacks, used when the request needs a rationale; each set
         * calls its own target method.
         */
        public void onShowRationale(LivingShowLinkerFragment target, String[] permissions) {
            Arrays.sort(permissions);
            if (Arrays.equals(permissions, new String[]{"android.permission.CAMERA"})) {
                target.onMicPermissionDismissed();
                return;
            }
            Arrays.sort(permissions);
            if (Arrays.equals(permissions, new String[]{"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})) {
                target.onRecordAudioPermissionGranted();
                return;
            }
            if (PermissionManager.getInstance().getGranted()){
                Log.e("PermissionManager", String.format("LivingShowLinkerFragment Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
            }

        }

}
