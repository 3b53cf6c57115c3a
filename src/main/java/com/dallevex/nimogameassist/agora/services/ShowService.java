/*
 * Foreground service that logs a heartbeat every 5 seconds from onCreate until onDestroy. On each
 * start command it launches CancelNotificationService and then enters foreground itself, both
 * under the shared NOTIFICATION_ID.
 */
package com.dallevex.nimogameassist.agora.services;

import android.content.Intent;
import android.os.Handler;

import com.dallevex.nimogameassist.common.log.LogManager;

public class ShowService extends BaseService {

    private static final String TAG3 = "ShowService";

    /**
     * Created with no Looper, so it posts to the looper of the thread that builds the service,
     * which is the main thread. The heartbeat reposts itself every 5000 ms until it is removed.
     */
    final Handler handler = new Handler();
    final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            LogManager.info(10, TAG3, "service alive.....");
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startService only queues the request, so CancelNotificationService's onStartCommand runs
        // after this method returns, once this service is already in foreground.
        CancelNotificationService.start(this);
        startForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        handler.postDelayed(heartbeat, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the self-reposting loop. Without it, the Handler would keep
        // running the Runnable, and holding this service, after destruction.
        handler.removeCallbacks(heartbeat);

        LogManager.info(10, TAG3, "service---over.....");
    }
}
