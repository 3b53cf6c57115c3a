package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Tracks the app's activities: which one is in front and whether the app is in the background.
 */
public interface IActivityLifecycleApi {

    void init(Application application);

    void addBackgroundStateCallback(OnAppBackgroundCallback callback);

    void removeBackgroundStateCallback(OnAppBackgroundCallback callback);

    Activity getCurrentActiveActivity();

    boolean isAppForeground();

    /**
     * Told when the app goes to or comes back from the background.
     */
    interface OnAppBackgroundCallback {
        void onAppBackgroundCallback(boolean inBackground);
    }
}
