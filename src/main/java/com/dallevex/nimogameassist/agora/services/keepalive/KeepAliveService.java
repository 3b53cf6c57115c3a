/*
 * Standalone keep-alive service with its own copy of the foreground logic under ID 1000, separate
 * from BaseService's 100001. Each start command first starts LastingInnerService and then puts
 * this service into foreground. The inner service posts under the same ID 1000 and stops itself
 * right away. A heartbeat is logged every 5 seconds from onCreate until onDestroy. Any exception
 * during a start is logged and swallowed, so onStartCommand still returns normally.
 */
package com.dallevex.nimogameassist.agora.services.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.agora.R;

public class KeepAliveService extends Service {

    private static final String TAG = "KeepAliveService";

    /**
     * Shared by the outer and inner service through the static helpers below, so both post into
     * the same notification slot.
     */
    private static final int NOTIFICATION_ID = 1000;


    /**
     * Bound to the main thread's looper. The heartbeat reposts itself every 5000 ms until
     * onDestroy removes it.
     */
    final Handler handler = new Handler();
    final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "service alive.....");
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        handler.postDelayed(heartbeat, 5000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later, startService from the background can throw
        // IllegalStateException. Catching it here skips the foreground call that follows and only
        // logs the error.
        try {
            startService(new Intent(this, LastingInnerService.class));
            startForegroundNotification(this);
        } catch (Exception e) {
            KLog.info(TAG, e.toString());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static and taking a Service, so the static nested LastingInnerService can reuse it without
     * an outer instance.
     */
    private static void startForegroundNotification(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel(service);
        } else {
            startForegroundCompat(service);
        }
    }

    private static void startForegroundWithChannel(Service service) {
        String channelId = service.getPackageName();
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same channel ID (package name) and channel name as BaseService, so both services'
        // notifications go into one silent channel.
        NotificationChannel mChannel = new NotificationChannel(channelId, "NimoBroadcaster ShowService", NotificationManager.IMPORTANCE_NONE);
        notificationManager.createNotificationChannel(mChannel);

        Notification notification = new NotificationCompat.Builder(service, channelId)
                .setContentTitle(service.getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.br_ic_launcher))
                .setContentText(service.getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(service.getString(R.string.br_app_name))
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }

    private static void startForegroundCompat(Service service) {
        Notification notification = new NotificationCompat.Builder(service)
                .setContentTitle(service.getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.br_ic_launcher))
                .setContentText(service.getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(service.getString(R.string.br_app_name))
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting heartbeat. Without this, the Runnable would keep running after
        // the service is gone.
        handler.removeCallbacks(heartbeat);
        Log.i(TAG, "service---over.....");
    }

    /**
     * Static nested service, so the platform can create it without a KeepAliveService instance. It
     * enters foreground under ID 1000 and then stops itself in the same call.
     */
    public static class LastingInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForegroundNotification(this);
            // Stops right after startForeground. The foreground state ends when this service is
            // destroyed.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
