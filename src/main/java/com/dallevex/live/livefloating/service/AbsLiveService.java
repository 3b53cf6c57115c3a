/*
 * Base service that is its own LifecycleOwner: it sends ON_CREATE to a LifecycleRegistry in
 * onCreate and ON_DESTROY in onDestroy, so observers follow the service's life. Subclasses supply
 * the notification channel id, channel name and notification id. On bind, a notification built
 * from these moves the service to the foreground. onDestroy removes the foreground state and logs
 * any exception instead of throwing it.
 */
package com.dallevex.live.livefloating.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.auk.util.L;
import com.dallevex.live.utils.notify.ForceServiceHelper;

public abstract class AbsLiveService extends Service implements LifecycleOwner {

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Notification的渠道id
     */
    public abstract String getChannelId();

    /**
     * Notification的渠道名
     */
    public abstract String getChannelName();

    /**
     * Notification的id
     */
    public abstract int getNotificationId();

    private void startForegroundNotification() {
        ForceServiceHelper.startForegroundRandomId(this, ForceServiceHelper.buildNotification(getApplicationContext(), getChannelName(), getChannelId(), getNotificationId()).build());
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.info(AbsLiveService.class.getSimpleName(), "onBind, intent=%s", intent != null ? intent.toString() : "null");
        // Foreground is entered on every bind, even though no binder is returned.
        startForegroundNotification();
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.info(AbsLiveService.class.getSimpleName(), "onConfigurationChanged, newConfig=%s", newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        L.info(AbsLiveService.class.getSimpleName(), "onCreate");
    }

    @Override
    public void onDestroy() {
        // Observers get ON_DESTROY before the superclass teardown runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        L.info(AbsLiveService.class.getSimpleName(), "onDestroy");

        try {
            // Passing true also removes the notification.
            stopForeground(true);
        } catch (Exception e) {
            L.error(AbsLiveService.class.getSimpleName(), e);
        }
    }
}
