/*
 * Passes resume, pause and destroy of a lifecycle owner to the matching onHost* methods of a
 * ReactInstanceManager, together with the activity. Both the activity and the manager are held
 * weakly. If either has been collected, the call is skipped and an error is logged instead.
 * Assertion failures raised by the manager during a host transition are caught and logged, so a
 * refused transition does not propagate out of the lifecycle callback. ON_START and ON_STOP are
 * not observed.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.AssertionException;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;

/**
 * @description : 把onResume/onPause/onDestroy等通知给ReactInstanceManager
 */
public class ReactInstanceManagerLifecycleObserver implements LifecycleObserver {
    private static final String TAG = "ReactInstanceManagerLifecycleObserver";
    /**
     * Weak references keep this observer from holding the activity or the manager alive after they
     * would otherwise be released.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ReactInstanceManager> managerRef;

    public ReactInstanceManagerLifecycleObserver(Activity activity, ReactInstanceManager manager) {
        activityRef = new WeakReference<>(activity);
        managerRef = new WeakReference<>(manager);
    }


    private Activity getActivity() {
        return activityRef.get();
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (activity != null && manager != null) {
            ReactLog.info(TAG, "manager.onHostResume dst=[%s,%s]", manager, activity);
            try {
                // Both AssertionException and AssertionError are caught, since an assertion
                // failure inside the manager can come as either type.
                manager.onHostResume(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.error(TAG, "call ReactInstanceManager#onHostResume failed\n%s", e);
            }
        } else {
            ReactLog.error(TAG, "[onResume]act/manager=null");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (activity != null && manager != null) {
            ReactLog.info(TAG, "manager.onHostPause dst=[%s,%s]", manager, activity);
            try {
                // If this fails, the manager stays in whatever host state it was in before; the
                // failure is only logged.
                manager.onHostPause(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.error(TAG, "call ReactInstanceManager#onHostPause failed\n%s", e);
            }
        } else {
            ReactLog.error(TAG, "[onPause]act/manager=null");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        // When either reference is already gone, onHostDestroy is never called for this activity,
        // and only the error below is logged.
        if (activity != null && manager != null) {
            ReactLog.info(TAG, "manager.onHostDestroy  dst=[%s,%s]", manager, activity);
            try {
                manager.onHostDestroy(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.error(TAG, "call ReactInstanceManager#onHostDestroy failed\n%s", e);
            }
        } else {
            ReactLog.error(TAG, "[onDestroy]act/manager=null");
        }
    }

}
