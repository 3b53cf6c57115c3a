/*
 * Callback pair that receives typed data and a Notification, which may be null.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification

interface NotificationListener<T> {
    fun onData(data: T)

    fun onNotification(notification: Notification?)
}
