/*
 * Routes the outcome of a runtime permission request to a method on LivingShowInfoFragment,
 * picking the method by which callback fired and by which exact set of permissions was involved.
 * Each of the four callbacks sorts the incoming names and compares them with three fixed sets:
 * read plus write external storage, write storage alone, and record audio. The first equal set
 * wins and its fragment method runs. A set matching none of them is only logged, and only when
 * PermissionManager's getGranted returns true.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowInfoFragment$OnGrantedListener implements OnGrantedListener<LivingShowInfoFragment> {
    Arrays mArrays;

    /**
     * The callbacks work only from their two arguments; the fragment supplies the target methods
     * and the array supplies the permission names.
     */
    @Override
    public void onGranted(LivingShowInfoFragment object, String[] strings) {
        // Sorting fixes the order, so a request made as {WRITE_EXTERNAL_STORAGE,
        // READ_EXTERNAL_STORAGE} becomes {READ..., WRITE...} and still matches. The literal arrays
        // are written in ascending order, which the comparison depends on. The sort is in place,
        // so the caller's array is reordered too.
        Arrays.sort(strings);
        // Arrays.equals needs the same length as well as the same elements, so storage plus audio
        // together matches none of the three cases.
        if (Arrays.equals(strings, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.refreshAfterPkEnd();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.refreshAfterPkStart();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.RECORD_AUDIO"})) {
            object.requestStoragePermission();
            return;
        }
        // Reached only for a set outside the three cases; no fragment method is called then.
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingShowInfoFragment " + "Unable to find callbacks for permissions %s", Arrays.toString(strings)));
        }
    }

    @Override
    public void onDenied(LivingShowInfoFragment object, String[] strings) {
        // Same matching as onGranted, but a refusal maps each set to one of the fragment's
        // onShareFailure handlers.
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureClose();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureHide();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.RECORD_AUDIO"})) {
            object.onShareFailureWithReset();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingShowInfoFragment " + "Unable to find callbacks for permissions %s", Arrays.toString(strings)));
        }
    }

    @Override
    public void onNeverAsk(LivingShowInfoFragment object, String[] strings) {
        // Same matching again, for permissions the user will no longer be asked for, each set with
        // its own handler.
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureSkip();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureDismiss();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.RECORD_AUDIO"})) {
            object.onShareFailureCancel();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingShowInfoFragment " + "Unable to find callbacks for permissions %s", Arrays.toString(strings)));
        }
    }

    public void onShowRationale(LivingShowInfoFragment object, String[] strings) {
        // Same matching for the rationale case; the fragment method shown is expected to explain
        // the request rather than retry it.
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureToast();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            object.onShareFailureOnly();
            return;
        }
        Arrays.sort(strings);
        if (Arrays.equals(strings, new String[]{"android.permission.RECORD_AUDIO"})) {
            object.onShareFailureNotify();
            return;
        }
        if (PermissionManager.getInstance().getGranted()) {
            Log.e("PermissionManager", String.format("LivingShowInfoFragment " + "Unable to find callbacks for permissions %s", Arrays.toString(strings)));
        }
    }
}
