/*
 * Short-lived service that enters foreground under the shared NOTIFICATION_ID, leaves it at once
 * with the notification removed, then stops itself. ShowService starts it each time ShowService
 * handles a start command.
 */
package com.dallevex.nimogameassist.agora.services;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class CancelNotificationService extends BaseService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 该Service又开启了一个前台服务
        startForegroundNotification();
        // 该Service stop了自己
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fire-and-forget launcher: startService is asynchronous, so onStartCommand runs later on the
     * main thread, not inside this call.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, CancelNotificationService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
