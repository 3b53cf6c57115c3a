/*
 * Creates NotificationCompat builders tied to a notification channel. On API 26 and later it
 * registers a low-importance channel with vibration off, no sound and permission to bypass Do Not
 * Disturb, then returns a builder for that channel id. On older versions, which have no channels,
 * it returns a builder set to low priority instead.
 */
package com.dallevex.live.utils.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知辅助类
 */
public abstract class NotifyHelper {

    private static final String MY_CHANNEL_ID = "GameLive";
    private static final String MY_CHANNEL_NAME = "直播";

    public static NotificationCompat.Builder createDefaultBuilder(Context context) {
        return createChannelBuilder(context, MY_CHANNEL_ID, MY_CHANNEL_NAME);
    }

    public static NotificationCompat.Builder createChannelBuilder(Context context, String channelId, String channel) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel2 = new NotificationChannel(channelId,
                    channel, NotificationManager.IMPORTANCE_LOW);
            channel2.canBypassDnd();
            channel2.enableVibration(false);
            channel2.getGroup();
            channel2.setBypassDnd(true);
            channel2.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // If getSystemService returns null, no channel is registered, yet a builder for
                // channelId is still returned.
                notificationManager.createNotificationChannel(channel2);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Below API 26 no channel id is passed; low priority gives the pre-channel equivalent
            // of the channel's low importance.
            builder = new NotificationCompat.Builder(context, (String) null);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        return builder;
    }
}
