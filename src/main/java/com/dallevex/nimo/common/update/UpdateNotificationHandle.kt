/*
 * Builds and posts a notification saying the update has downloaded, and tapping it sends a
 * broadcast to UpdateClickReceiver to complete the install. It creates the notification channel on
 * Android O and later, picks a sound, and builds an immutable PendingIntent where the platform
 * supports it. The notification is posted only when POST_NOTIFICATIONS is granted.
 */
package com.dallevex.nimo.common.update

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils

internal class UpdateNotificationHandle {

    fun showUpdateDownloadedNotification() {
        val notificationManager = NotificationManagerCompat.from(
            AppProvider.getContext()
        )
        val mChannelId = ResourceUtils.getString2(R.string.nimo_push_notification_channel)
        // Channels exist only from API 26. Below that, the builder's priority governs how the
        // notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                mChannelId, "NimoPushChannel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        var sound: Uri?
        try {
            // Points at the app's raw tip sound. If building the uri throws, the system default
            // notification sound is used instead.
            sound =
                Uri.parse(
                    "android.resource://" + AppProvider.getPackageName2() + "/"
                            + R.raw.nimo_notification_tip
                )
        } catch (e: Exception) {
            e.printStackTrace()
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        val installReceiverIntent = Intent()
        // An explicit component means the broadcast goes only to UpdateClickReceiver.
        installReceiverIntent.component = ComponentName(
            AppProvider.getContext(), UpdateClickReceiver::class.java
        )
        val pendingNotifyIntent: PendingIntent
        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        pendingNotifyIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the current time cut down to Int, so each call gets its own
            // PendingIntent instead of updating an earlier one with the same code.
            PendingIntent.getBroadcast(
                AppProvider.getContext(), System.currentTimeMillis().toInt(),
                installReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                AppProvider.getContext(), System.currentTimeMillis().toInt(),
                installReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val builder = NotificationCompat.Builder(AppProvider.getContext(),
            mChannelId)
        builder.setContentTitle(ResourceUtils.getString2(huya.com.libcommon.R.string.common_update_downloaded))
            .setContentText(ResourceUtils.getString2(huya.com.libcommon.R.string.common_click_to_upgrade))
            .setSmallIcon(R.drawable.small_push_logo)
            .setColor(Color.parseColor("#a100ff"))
            .setSound(sound)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setShowWhen(true)
            .setContentIntent(pendingNotifyIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Without the permission the method returns after building, so nothing is shown and no
        // error is raised.
        if (ContextCompat.checkSelfPermission(
                AppProvider.getContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The notification id is also time-based, so a new notification is added rather than
        // replacing an older one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
