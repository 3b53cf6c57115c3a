/*
 * Contract for app-wide activity tracking: it is initialised with the Application, reports
 * foreground state and the current active activity, and lets callers add or remove
 * background-state callbacks.
 */
package com.dallevex.nimogameassist.api.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

public interface IAnchorLifecycle extends IActivityLifecycleApi {

    void init(Application application);

    void removeBackgroundStateCallback(OnAppBackgroundCallback callback);

    void addBackgroundStateCallback(OnAppBackgroundCallback callback);

    boolean isAppForeground();

    Activity getCurrentActiveActivity();
}
