/*
 * Reports whether the user allows this app's notifications, using the androidx compat notification
 * manager.
 */
package com.dallevex.nimo.push.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public abstract class PushUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
