/*
 * Handles the outcome of the streamer feature install. On success, it initializes the streamer
 * feature through InitializerContainer, posts a notification that opens the home activity and
 * tracks a status 1 result. On failure, it tracks status 0 with the error code as the reason.
 * Cancellation does nothing. All work uses the application context from AppProvider.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class StreamerFeatureInstalledListener implements OnFeatureInstalledListener{


    @Override
    public void onInstalled() {
        // The feature is initialized before the notification is posted and before the result is
        // tracked.
        InitializerContainer.getInstance().initFeature(AppProvider.getContext(),Feature.FEATURE_STREAMER);
        showSplitInstalledNotification();
        // Success and failure use the same event path and differ only in the status value and the
        // added reason.
        Map<String,String> maps = new HashMap<>(1);
        maps.put("status", "1");
        DataTrackerManager.getInstance().track("sys/receive/streamtool_result",maps);
    }

    @Override
    public void onFailed(int errorCode) {
        // The numeric error code is sent as a string under "reason".
        Map<String,String> maps = new HashMap<>(2);
        maps.put("status", "0");
        maps.put("reason", String.valueOf(errorCode));
        DataTrackerManager.getInstance().track("sys/receive/streamtool_result",maps);
    }

    /**
     * A cancelled install tracks no event and shows nothing.
     */
    @Override
    public void onCancelled() {

    }

    /**
     * Builds a channel, a sound, a tap intent and the notification, then posts it only if
     * POST_NOTIFICATIONS is granted.
     */
    private void showSplitInstalledNotification() {
        NotificationManagerCompat mCompatNM = NotificationManagerCompat.from(AppProvider.getContext());
        String CHANNEL_ID = ResourceUtils.getString2(R.string.nimo_notification_channels);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; creating the channel again
            // with the same id on later calls is allowed.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "MainPushChannel", 3);
            mCompatNM.createNotificationChannel(channel);
        }
        Uri soundUri;
        try {
            // Points at the app's raw sound resource; if building the URI throws, the default
            // notification sound is used instead.
            soundUri = Uri.parse("android.resource://" + AppProvider.getPackageName2() + "/" + R.raw.nimo);
        } catch (Exception e) {
            e.printStackTrace();
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // The activity is named by a class-name string, so renaming that activity is not caught at
        // compile time.
        ComponentName componentName = new ComponentName(AppProvider.getContext(), "com.dallevex.nimo.home.ui.HomeActivity");
        Intent defaultIntent = new Intent();
        defaultIntent.setComponent(componentName);
        defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is available from API 23; older versions use FLAG_UPDATE_CURRENT. Both
        // use request code 0, so they share one PendingIntent slot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(AppProvider.getContext(), 0, defaultIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(AppProvider.getContext(), 0, defaultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppProvider.getContext(), CHANNEL_ID);
        builder.setContentTitle(ResourceUtils.getString2(R.string.stream_tool5))
                .setContentText(ResourceUtils.getString2(R.string.stream_tool4))
                .setSmallIcon(R.drawable.small_push_logo)
                .setColor(Color.parseColor("#a100ff"))
                .setSound(soundUri).setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(pendingIntent).setPriority(Notification.PRIORITY_HIGH);
        //直接return
        if (ContextCompat.checkSelfPermission(AppProvider.getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = builder.build();
        // The current time truncated to int serves as the notification id, so each call normally
        // adds a new notification instead of replacing an earlier one.
        mCompatNM.notify((int) (System.currentTimeMillis()), notification);
    }
}
