/*
 * Reports a change in notification permission across a visit to the app settings, at most once per
 * snapshot. Callers set a source with setCurrentFrom, which also opens the app settings, and take
 * a snapshot with recordPermissionState; reportPermissionChange then compares the current state,
 * sends an open or close event tagged with that source, and resets both the source and the
 * snapshot.
 */
package com.dallevex.nimo.homepage.util

import android.content.Context
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import java.util.HashMap

object NotificationCheck {

    /**
     * 上报消息通知权限变化
     */

    private var lastPermissionEnabled = true
    /**
     * Without a prior snapshot reportPermissionChange does nothing, and each report consumes the
     * snapshot.
     */
    private var hasSnapshot = false
    private var currentFrom = NOTIFICATION_SETTING_FROM.otherSource

    fun setCurrentFrom(from: String) {
        NotificationCheck.currentFrom = from
        NotificationsUtils.openAppSettings()
    }

    fun recordPermissionState(context: Context) {
        lastPermissionEnabled = NotificationsUtils.isNotificationEnabled(context)
        hasSnapshot = true
    }

    fun reportPermissionChange(context: Context) {
        if (hasSnapshot) {
            val currentPermissionEnabled = NotificationsUtils.isNotificationEnabled(context)
            if (lastPermissionEnabled != currentPermissionEnabled) {
                DataTrackerManager.getInstance()
                    .track(if (currentPermissionEnabled) "pushpermission_open" else "pushpermission_close", HashMap<String, String>().apply {
                        this["from"] = currentFrom
                    })
            }
            currentFrom = NOTIFICATION_SETTING_FROM.otherSource
            hasSnapshot = false
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class NOTIFICATION_SETTING_FROM {
        companion object {
            val homepageSource = "homepage"
            val afterFollowSource = "after_follow"
            val followPageSource = "follow_page" // 关注页
            /**
             * Private, so unlike the other sources it cannot be passed in from outside.
             */
            private val messagePageSource = "message_page" // 消息页
            val notificationSettingsSource = "notification_settings" // 消息通知设置页
            val otherSource = "other"
            val h5JsSource = "h5 js 1045"
        }
    }
}
