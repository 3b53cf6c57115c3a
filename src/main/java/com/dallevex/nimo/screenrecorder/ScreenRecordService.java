/*
 * Hosts the media projection in a foreground service, which Android 10 and later require for
 * screen capture. onStartCommand shows a notification, starts the projection from the consent
 * Intent the manager passed in, registers a listener and begins recording through the shared
 * manager. The listener drops foreground state and unregisters itself when recording ends or
 * fails.
 */
package com.dallevex.nimo.screenrecorder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.io.File;

public class ScreenRecordService extends Service {

    /**
     * Builds the ongoing notification, creating its channel first on API 26 and later if it does
     * not exist yet.
     */
    public static class NotificationBuilder {
        private final Context context;

        private final NotificationManager notificationManager;

        public NotificationBuilder(Context context2) {

            this.context = context2;
            this.notificationManager = (NotificationManager) context2.getSystemService("notification");
        }

        private void createChannel() {
            // The channel id must match the one passed to NotificationCompat.Builder in build.
            NotificationChannel channel = new NotificationChannel("NotificationBuilder", "ScreenRecord", 3);
            channel.setDescription("ScreenRecord");
            notificationManager.createNotificationChannel(channel);
        }

        private boolean hasChannel() {
            if (notificationManager.getNotificationChannel("NotificationBuilder") != null) {
                return true;
            }
            return false;
        }

        // Notification channels only exist from Android 8.0 (API 26) on
        private boolean needsChannel() {
            if (Build.VERSION.SDK_INT >= 26 && !hasChannel()) {
                return true;
            }
            return false;
        }

        public Notification build() {
            if (needsChannel()) {
                createChannel();
            }
            return new NotificationCompat.Builder(context, "NotificationBuilder").setContentTitle(Utils.getAppName(context)).setContentText("screen recording......").setSmallIcon(Utils.getAppIcon(context)).build();
        }
    }

    private ScreenRecordManager.ScreenRecordListener listener;

    public ScreenRecordService() {
        // One listener object per service instance, so removeListener can find the same object
        // that was added.
        this.listener = new ScreenRecordManager.ScreenRecordListener() {
            @Override
            public void onError(Throwable throwable) {
                ScreenRecordService.this.stopForeground(true);
                ScreenRecordManager.getInstance().removeListener(listener);
            }

            @Override
            public void onFinished(File file) {
                ScreenRecordService.this.stopForeground(true);
                ScreenRecordManager.getInstance().removeListener(listener);
            }

            @Override
            public void onProgress(long elapsedSeconds) {
            }

            @Override
            public void onStart() {
            }
        };
    }

    private void startForegroundNotification() {
        startForeground(54880, new NotificationBuilder(this).build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in case recording is still attached when the service is destroyed.
        ScreenRecordManager.getInstance().removeListener(listener);
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent, or one without the consent extra, starts nothing.
        if (intent != null && intent.hasExtra("activityResultIntent")) {
            // Foreground state comes first, because the projection is only allowed once the
            // service is in the foreground.
            startForegroundNotification();
            Intent data = intent.getParcelableExtra("activityResultIntent");
            // The manager sends this extra only after consent was granted.
            ScreenRecordManager.getInstance().startProjection(Activity.RESULT_OK, data);
            // Registered before beginRecording so the listener is in place for onStart and the
            // later end callbacks.
            ScreenRecordManager.getInstance().addListener(listener);
            ScreenRecordManager.getInstance().beginRecording();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
