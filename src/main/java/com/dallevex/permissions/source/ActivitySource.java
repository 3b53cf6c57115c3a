/*
 * Adapts an Activity to the Source operations: context lookup, the permission rationale check and
 * starting other activities, directly or for a result. The activity is held only weakly, so each
 * method re-reads the reference and quietly does nothing, or returns false or null, once the
 * activity has been collected.
 */
package com.dallevex.permissions.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ActivitySource extends Source {

    private final WeakReference activityRef;

    public ActivitySource(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public Context getContext() {
        return (Context) activityRef.get();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Below API 23 runtime permissions do not exist, so there is never a rationale to show.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    @Override
    public void launchActivity(Intent intent) {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
