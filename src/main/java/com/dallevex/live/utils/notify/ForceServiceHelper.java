/*
 * Builds a notification on the shared default channel and promotes a service to the foreground,
 * choosing the startForeground overload by API level. startForegroundRandomId picks an id and
 * passes it to startForegroundCompat, which logs any exception and swallows it, so callers get no
 * sign of failure.
 */
package com.dallevex.live.utils.notify;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.duowan.auk.util.L;

/**
 * 前台服务辅助类
 */
public abstract class ForceServiceHelper {

    public static NotificationCompat.Builder buildNotification(Context context, String title, String desc, int icon) {
        NotificationCompat.Builder builder = NotifyHelper.createDefaultBuilder(context);
        builder.setContentTitle(title).setContentText(desc).setSmallIcon(icon);
        return builder;
    }

    public static void startForegroundCompat(Service service, int id, Notification notification){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // From API 29 up to, but not including, API 30, the three-argument overload
                // receives a foreground service type value; API 30 and later gets a different
                // value, and older versions use the two-argument form.
                service.startForeground(id, notification, 32);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                service.startForeground(id, notification, 224);
            } else {
                service.startForeground(id, notification);
            }
        } catch (Exception e) {
            L.info("ForceServiceHelper", "startForegroundNotification exception:" + e.getMessage());
        }
    }

    public static void startForegroundRandomId(Service service, Notification notification) {
        // Math.random() lies in [0, 1), so the id ranges from 10000 to 109999 and is never 0; for
        // example, 0.5 gives 50000 + 10000 = 60000.
        int id = (int) (Math.random() * 100000.0) + 10000;
        startForegroundCompat(service, id, notification);
    }
}
