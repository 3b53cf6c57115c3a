/*
 * Builds the PendingIntent that a notification fires when it is tapped.
 * getNotificationPendingIntent passes the payload to createPendingIntent. On Android 12 (S) and
 * later, that method targets NotificationClickActivity; below Android 12 it sends a broadcast to
 * NotificationClickReceiver. Both builders attach the payload under the "data" extra and choose
 * their flags by SDK level.
 */
package com.dallevex.nimo.common.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

object NotificationPendingIntent {
    private fun createActivityPendingIntent(context: Context, `object`: Any?): PendingIntent {
        val intent = Intent(context, NotificationClickActivity::class.java)
        // Serializable is tested first, so a value that is both Serializable and Parcelable goes
        // through the Serializable overload. Null, or any other type, leaves the intent with no
        // "data" extra.
        if (`object` is Serializable) {
            intent.putExtra("data", `object`)
        } else if (`object` is Parcelable) {
            intent.putExtra("data", `object`)
        }
        // FLAG_IMMUTABLE exists from API 23. The request code is the current time in milliseconds,
        // cut to an Int. Calls made in different milliseconds therefore get different codes, so
        // FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier pending intent.
        return if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    private fun createPendingIntent(context: Context, `object`: Any?): PendingIntent {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            createActivityPendingIntent(context, `object`)
        }else{
            createBroadcastPendingIntent(context, `object`)
        }
    }

    private fun createBroadcastPendingIntent(context: Context, `object`: Any?): PendingIntent {
        val intent = Intent(context, NotificationClickReceiver::class.java)
        if (`object` is Serializable) {
            intent.putExtra("data", `object`)
        } else if (`object` is Parcelable) {
            intent.putExtra("data", `object`)
        }

        return if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.getBroadcast(
                context, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }


    fun getNotificationPendingIntent(context: Context, data: Serializable?): PendingIntent {
        return createPendingIntent(context, data)
    }
}
