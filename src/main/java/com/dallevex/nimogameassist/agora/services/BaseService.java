/*
 * Base Android service that can promote itself to foreground with a fixed "live" notification, and
 * logs unbind, rebind and destroy. Subclasses call startForegroundNotification, which builds a
 * channel-based notification on Android O and later and a channel-less one before that. Both paths
 * post under NOTIFICATION_ID, so every subclass shares one notification slot. onDestroy leaves the
 * foreground state and removes the notification before the service ends.
 */
package com.dallevex.nimogameassist.agora.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dallevex.nimogameassist.agora.R;
import com.dallevex.nimogameassist.common.log.LogManager;

public class BaseService extends Service {

    /**
     * Public and shared by every subclass, so ShowService and CancelNotificationService post their
     * notification under the same ID.
     */
    public static final int NOTIFICATION_ID = 100001;
    /**
     * Instance field set to "ShowService", so log lines from every subclass carry this tag.
     */
    private String TAG = "ShowService";

    protected void startForegroundNotification() {
        // Notification channels exist only from API 26 (O), so the channel-based Builder can be
        // used only on that branch. Older devices use the single-argument Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        } else {
            startForegroundCompat();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void startForegroundWithChannel() {
        // The channel ID is the package name. Each call creates the same channel again, and the
        // platform keeps one channel per ID instead of adding duplicates.
        String channelId = getPackageName();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_NONE means notifications on this channel are not shown to the user.
        NotificationChannel mChannel = new NotificationChannel(channelId, "NimoBroadcaster ShowService", NotificationManager.IMPORTANCE_NONE);
        notificationManager.createNotificationChannel(mChannel);

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.br_ic_launcher))
                .setContentText(getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.br_app_name))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    private void startForegroundCompat() {
        Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.br_ic_launcher))
                .setContentText(getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.br_app_name))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogManager.info(10, TAG, "unbind.");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        LogManager.info(10, TAG, "rebind.");
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        LogManager.info(10, TAG, "onDestroy..");
        // stopForeground(true) drops the foreground state and removes the NOTIFICATION_ID
        // notification before the base class runs its teardown.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a bind request gets no interface, so the service can only be
        // started, not bound.
        return null;
    }
}
