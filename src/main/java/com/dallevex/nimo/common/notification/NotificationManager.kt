/*
 * Turns incoming notification data into posted system notifications: loadImagesAndNotify starts
 * asynchronous image loads, combines their results by picType, optionally extracts a Palette
 * swatch when the push's serviceType matches an A/B config list, and hands everything to
 * showNotification. showNotification picks a posting strategy, and each strategy fills a
 * NotificationBuilder, posts through the system notification manager, applies the badge count and
 * calls any listener registered for the data's runtime class. The listener map is the shared
 * state, always read and written under its own lock. initChannels creates the four channel ids
 * that isKnownChannel recognises; on Android 8.0+ a notification needs an existing channel to be
 * shown. reportBadgeCount resets and reports badge numbers when the app opens.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.palette.graphics.Palette
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper
import com.dallevex.nimo.push.utils.PushConstance
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ReflectUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import kotlin.reflect.KClass

/**
 * 原生推送通知管理器
 *
 * 主要职责：
 * 1. 管理通知渠道（兼容Android 8.0+）
 * 2. 显示通知（根据 picType 加载不同数量的图片）
 * 3. 管理通知监听器
 * 4. 处理未读消息数量
 */
object NotificationManager {

    /**
     * 监听器映射表，键为数据类型的 KClass，值为对应的监听器实例
     */
    private val listeners = mutableMapOf<KClass<*>, NotificationListener<Any>>()

    // ========== 渠道初始化 ==========

    /**
     * 通知渠道是否已初始化
     */
    private var channelsReady = false

    /**
     * Single, ungrouped posting path: builds one notification, posts it under notificationId,
     * updates the badge, then notifies the listener. The image arguments are forwarded by
     * position, so largeBitmap goes to setLargeIcon, smallBitmap to setPicture and avatarBitmap to
     * setAvatar.
     */
    private fun buildNotification(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        data: NotificationData,
        mutedColor: Palette.Swatch?
    ) {

        //未读消息数
        val imUnreadNum = PushMessageHelper.getImUnreadNum()
        // Read once so the unread number set below and the badge update at the end use the same
        // flag value.
        val isPushEnable = isPushEnable()

        // Null title or content become empty strings, and the tap intent is built from data.extra
        // whatever its type.
        val builder = NotificationBuilder()
            .setLargeIcon(largeBitmap)
            .setPicture(smallBitmap)
            .setAvatar(avatarBitmap)
            .setChannelId(channelId)
            .setContentIntent(
                NotificationPendingIntent.getNotificationPendingIntent(
                    AppProvider.getAppContext(),
                    data.extra
                )
            )
            .setContentTitle(data.title ?: "")
            .setContentText(data.content ?: "")
            .setTheme(data.theme)
            .setPicType(data.picType)
            .setBusinessPriority(data.priority)
            .setPushId(data.pushId)
            .setPalette(mutedColor)

        val extra = data.extra

        // Only a PushMessage extra is handed to the builder; any other extra only shapes the
        // pending intent.
        if (extra is PushMessage) {
            builder.setPushMessage(extra)
        }

        if (isPushEnable) {
            // countActiveNotifications runs before this notification is posted, so the new one is
            // not counted. For example, with imUnreadNum 5 and an empty bar the unread number is
            // 5; with two of this app's notifications already showing it is 1. When isPushEnable
            // is false, no unread number is set at all.
            if (countActiveNotifications() == 0) {
                builder.setUnreadNumber(imUnreadNum)
            } else {
                builder.setUnreadNumber(1)
            }
        }

        // The builder is finished with the application context, not a caller's context.
        val notification = builder.build2(AppProvider.getAppContext())

        postNotification(notification, notificationId)

        //设置角标
        PushMessageHelper.applyBadgeCount(
            notification,
            imUnreadNum,
            isPushEnable
        )

        // The lookup key is the exact runtime class of data, so a listener registered for a
        // supertype is not found. The callback runs while the lock is held, so registerListener
        // and dispatchToListener wait until it returns.
        synchronized(listeners) {
            listeners[data::class]?.onNotification(notification)
        }
    }

    /**
     * Same steps as buildNotification, except that regroupOldNotifications runs first to move one
     * older ungrouped notification into its channel's group.
     */
    private fun sendGroupedNotification(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        data: NotificationData,
        mutedColor: Palette.Swatch?
    ) {

        // Runs before the new notification is posted, so the scan sees only entries already in the
        // status bar.
        regroupOldNotifications()

        //未读消息数
        val imUnreadNum = PushMessageHelper.getImUnreadNum()
        val isPushEnable = isPushEnable()

        val builder = NotificationBuilder()
            .setLargeIcon(largeBitmap)
            .setPicture(smallBitmap)
            .setAvatar(avatarBitmap)
            .setChannelId(channelId)
            .setContentIntent(
                NotificationPendingIntent.getNotificationPendingIntent(
                    AppProvider.getAppContext(),
                    data.extra
                )
            )
            .setContentTitle(data.title ?: "")
            .setContentText(data.content ?: "")
            .setTheme(data.theme)
            .setPicType(data.picType)
            .setBusinessPriority(data.priority)
            .setPushId(data.pushId)
            .setPalette(mutedColor)

        val extra = data.extra

        if (extra is PushMessage) {
            builder.setPushMessage(extra)
        }

        // Same unread-number rule as the single path: the IM unread count when the bar holds none
        // of this app's notifications, otherwise 1.
        if (isPushEnable) {
            if (countActiveNotifications() == 0) {
                builder.setUnreadNumber(imUnreadNum)
            } else {
                builder.setUnreadNumber(1)
            }
        }

        val notification = builder.build2(AppProvider.getAppContext())

        // Posting with an id that is already showing replaces that notification instead of adding
        // another.
        postNotification(notification, notificationId)

        //设置角标
        PushMessageHelper.applyBadgeCount(
            notification,
            imUnreadNum,
            isPushEnable
        )

        synchronized(listeners) {
            listeners[data::class]?.onNotification(notification)
        }
    }

    /**
     * Posts two notifications from one builder: the child under notificationId and a group summary
     * under an id derived from the channel's group key. The badge and the listener see only the
     * child.
     */
    private fun sendDualNotification(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        data: NotificationData,
        mutedColor: Palette.Swatch?
    ) {
        //未读消息数
        val imUnreadNum = PushMessageHelper.getImUnreadNum()
        val isPushEnable = isPushEnable()

        // The key depends only on channelId, so every notification on one channel lands in the
        // same group.
        val groupedKey = PushConstance.getGroupKey(channelId)

        val builder = NotificationBuilder()
            .setLargeIcon(largeBitmap)
            .setPicture(smallBitmap)
            .setAvatar(avatarBitmap)
            .setChannelId(channelId)
            .setGroup(groupedKey)
            .setContentIntent(
                NotificationPendingIntent.getNotificationPendingIntent(
                    AppProvider.getAppContext(),
                    data.extra
                )
            )
            .setContentTitle(data.title ?: "")
            .setContentText(data.content ?: "")
            .setTheme(data.theme)
            .setPicType(data.picType)
            .setBusinessPriority(data.priority)
            .setPushId(data.pushId)
            .setPalette(mutedColor)

        val extra = data.extra

        if (extra is PushMessage) {
            builder.setPushMessage(extra)
        }

        if (isPushEnable) {
            if (countActiveNotifications() == 0) {
                builder.setUnreadNumber(imUnreadNum)
            } else {
                builder.setUnreadNumber(1)
            }
        }

        val notification = builder.build2(AppProvider.getAppContext())

        // Built after build2 from the same builder state, so the summary carries the same title,
        // text, images and group.
        val groupNotification = builder.buildGroupSummary(AppProvider.getAppContext())

        postNotification(notification, notificationId)

        // The summary id comes from the group key alone, so each new post replaces that channel's
        // previous summary rather than stacking summaries.
        postNotification(groupNotification, PushConstance.getGroupSummaryId(groupedKey))

        //设置角标
        PushMessageHelper.applyBadgeCount(
            notification,
            imUnreadNum,
            isPushEnable
        )

        synchronized(listeners) {
            listeners[data::class]?.onNotification(notification)
        }
    }

    /**
     * 1: 原样式
     * 2: group模式
     * 其他：双份
     */
    private fun getNotificationMode(): Int {
        // Returns 2, so showNotification dispatches to sendGroupedNotification.
        return 2
    }

    /**
     * 确保通知渠道存在且已正确配置（统一的渠道初始化方法）
     * @param notificationManager 系统通知管理器
     * @param channelId 通知渠道ID
     */
    private fun ensureChannel(
        notificationManager: android.app.NotificationManager,
        channelId: String
    ) {
        // A channel that already exists is left untouched, so the vibration and light settings
        // below apply only when the channel is first created.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            LogUtil.info(TAG, "createNotificationChannel $channelId")
            // Every branch uses IMPORTANCE_MAX; they differ only in vibration and lights.
            // live_channel and any unlisted id, including other_channel, get both off; im_channel
            // and event_channel get both on.
            when (channelId) {
                "live_channel" -> {
                    NotificationChannel(
                        channelId,
                        PushConstance.getChannelName(channelId),
                        android.app.NotificationManager.IMPORTANCE_MAX
                    ).apply {
                        // 直播频道：关闭震动和指示灯
                        enableVibration(false)
                        enableLights(false)
                    }.let {
                        notificationManager.createNotificationChannel(it)
                    }
                }

                "im_channel" -> {
                    NotificationChannel(
                        channelId,
                        PushConstance.getChannelName(channelId),
                        android.app.NotificationManager.IMPORTANCE_MAX
                    ).apply {
                        // 互动渠道：开启震动和指示灯
                        enableVibration(true)
                        enableLights(true)
                    }.let {
                        notificationManager.createNotificationChannel(it)
                    }
                }

                "event_channel" -> {
                    NotificationChannel(
                        channelId,
                        PushConstance.getChannelName(channelId),
                        android.app.NotificationManager.IMPORTANCE_MAX
                    ).apply {
                        // 活动频道：开启震动和指示灯
                        enableVibration(true)
                        enableLights(true)
                    }.let {
                        notificationManager.createNotificationChannel(it)
                    }
                }

                else -> {
                    NotificationChannel(
                        channelId,
                        PushConstance.getChannelName(channelId),
                        android.app.NotificationManager.IMPORTANCE_MAX
                    ).apply {
                        enableVibration(false)
                        enableLights(false)
                    }.let {
                        notificationManager.createNotificationChannel(it)
                    }

                }
            }
        }
    }


    /**
     * 统计通知栏中本应用的通知数量
     */
    private fun countActiveNotifications(): Int {
        // Stays 0 below Android M, where the active list is not read, so callers then use the full
        // IM unread count.
        var count = 0
        // 获取通知管理器
        val notificationManager =
            AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // 判断是否支持获取状态栏通知列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNotifications = notificationManager.activeNotifications
            val packageName: String = AppProvider.getApplication().packageName
            // Only entries whose package equals this app's package are counted; for example, three
            // active entries with two from this app give 2.
            for (sbn in activeNotifications) {
                if (sbn.packageName == packageName) {
                    count++
                }
            }
        }
        return count
    }


    /**
     * Posts the notification under its id through the system notification manager.
     */
    private fun postNotification(notification: Notification, notificationId: Int) {
        val notificationManager =
            AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // notify with an id already showing replaces that notification in place.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * 判断通道 ID 是否为已知的四种通道之一
     */
    private fun isKnownChannel(channelId: String?): Boolean {
        // Exact string comparison; a null id, for example from a notification posted without a
        // channel, gives false. These are the four ids initChannels creates.
        return channelId == "event_channel" ||
                channelId == "im_channel" ||
                channelId == "live_channel" ||
                channelId == "other_channel"
    }

    /**
     * 将未分组的旧通知归入分组并补发该组的 Group Summary
     * 在发送分组通知前调用
     */
    private fun regroupOldNotifications() {
        // 仅支持 Android 8.0+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // 获取通知管理器
        val notificationManager =
            AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // 获取当前所有通知（包括已发送尚未被系统清除的）
        val statusBarNotifications = notificationManager.activeNotifications
        // With nothing in the status bar there is nothing to regroup, so no summary is posted.
        if (statusBarNotifications == null || statusBarNotifications.isEmpty()) return

        // 仅处理第一条未分组的通知
        for (sbn in statusBarNotifications) {
            val notification = sbn.notification
            // A match needs a notification with no group on one of the four known channels. Only
            // the first match is handled before the return below, so each grouped send moves at
            // most one old notification into a group.
            if (notification != null && TextUtils.isEmpty(notification.group) && isKnownChannel(notification.channelId)) {
                LogUtil.debugWithTag("push_log", "change old notice Group: match, id: ${sbn.id}")
                // 构建旧通知的 groupKey
                val groupKey = PushConstance.getGroupKey(notification.channelId)
                // The summary copies the old notification's title, text and post time, so it sorts
                // with the notification it summarises.
                val builder = NotificationCompat.Builder(
                    AppProvider.getAppContext(),
                    notification.channelId
                )
                    .setSmallIcon(R.drawable.small_push_logo)
                    .setContentTitle(NotificationCompat.getContentTitle(notification))
                    .setContentText(NotificationCompat.getContentText(notification))
                    .setColor(Color.parseColor("#a100ff"))
                    .setAutoCancel(true)
                    .setGroup(groupKey)
                    .setWhen(notification.`when`)
                    .setGroupSummary(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)

                // 通过反射为旧通知设置 groupKey，并以原 ID 重新发送
                val builtNotification = notification.clone() as Notification
                // The clone keeps the status-bar copy unchanged. Notification offers no public
                // setter for its group, so the key is written to the private field through
                // ReflectUtil.
                ReflectUtil.setFieldValue(builtNotification, "mGroupKey", groupKey)
                // Adds only-alert-once so re-posting an already visible notification under the
                // same id does not sound or vibrate again.
                builtNotification.flags = builtNotification.flags or Notification.FLAG_ONLY_ALERT_ONCE
                // Reusing sbn.id replaces the old entry instead of adding a grouped duplicate next
                // to it.
                postNotification(builtNotification, sbn.id)

                // 发送该组的 summary 通知
                val summaryNotification = builder.build()
                // Uses the same summary-id scheme as sendDualNotification, so this summary is the
                // one later posts on that channel replace.
                postNotification(summaryNotification, PushConstance.getGroupSummaryId(groupKey))
                return
            } else {
                // Logged once for each entry that is checked before the first match.
                LogUtil.debugWithTag("push_log", "change old notice Group: not match")
            }
        }
    }

    /**
     * 判断当前推送是否命中 serviceType 颜色样式配置
     */
    private fun matchesServiceTypeConfig(data: NotificationData): Boolean {
        val configValue = ABTestManager.getInstance().colorStylePushType
        // No config means no serviceType is enabled for colour styling.
        if (TextUtils.isEmpty(configValue)) return false
        val serviceTypes = configValue.split(',')
        if (serviceTypes.isEmpty()) return false
        val extra = data.extra
        // Each comma-separated entry is compared exactly with serviceType.toString(), with no
        // trimming. For example, config "3,7" matches serviceType 7, while "3, 7" does not. A
        // non-PushMessage extra never matches.
        return extra is PushMessage && serviceTypes.contains(extra.serviceType.toString())
    }

    /**
     * 生成包含四张图片的通知
     * 命中配置时使用 Palette 提取颜色，图片加载失败时降级使用其他图片
     */
    private fun generateFourImageNotification(
        isMatchingServiceType: Boolean,
        notificationId: Int,
        channelId: String,
        data: NotificationData,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        rankBitmap: Bitmap?
    ) {
        // 取色图片：优先大图，其次小图
        var finalAvatar = largeBitmap
        // The colour is taken from the large icon, or from the app icon when the large icon failed
        // to load.
        if (finalAvatar == null) {
            finalAvatar = smallBitmap
        }

        // 根据配置决定是否使用 Palette 提取颜色
        if (finalAvatar != null && isMatchingServiceType) {
            // Palette.generate with a listener works asynchronously, so the notification is posted
            // later from the callback, not before this method returns.
            Palette.from(finalAvatar).generate { palette ->
                notifyFromPaletteThreeImages(
                    notificationId, channelId, largeBitmap, avatarBitmap, smallBitmap, rankBitmap,
                    data, palette
                )
            }
        } else {
            // 头像为空时降级使用小图
            finalAvatar = if (avatarBitmap == null) smallBitmap else avatarBitmap
            // Without a palette, the avatar (or the app icon when the avatar is null) becomes the
            // picture, the rank image goes third, and no swatch is passed.
            showNotification(notificationId, channelId, largeBitmap, finalAvatar, rankBitmap, data, null)
        }
    }

    /**
     * 使用 Palette 生成的颜色发送包含四张图片的通知
     */
    private fun notifyFromPaletteThreeImages(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        rankBitmap: Bitmap?,
        data: NotificationData,
        palette: Palette?
    ) {
        // The dark vibrant swatch is preferred and the muted one is the fallback; the result is
        // null when the palette is null or has neither swatch.
        val mutedColor = palette?.darkVibrantSwatch ?: palette?.mutedSwatch
        // Same avatar fallback as the branch without a palette, so both branches show the same
        // images and differ only in colour.
        var finalAvatar = avatarBitmap
        if (finalAvatar == null) {
            finalAvatar = smallBitmap
        }
        showNotification(
            notificationId, channelId, largeBitmap, finalAvatar, rankBitmap, data, mutedColor
        )
    }

    /**
     * 生成包含三张图片的通知
     * 命中配置时使用 Palette 提取颜色，图片加载失败时降级使用其他图片
     */
    private fun generateThreeImageNotification(
        isMatchingServiceType: Boolean,
        notificationId: Int,
        channelId: String,
        data: NotificationData,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        smallBitmap: Bitmap?
    ) {
        // 取色图片：优先大图，其次小图
        var finalAvatar1 = largeBitmap
        // Same colour-source order as the four-image path: the large icon first, then the app
        // icon.
        if (finalAvatar1 == null) {
            finalAvatar1 = smallBitmap
        }

        // 根据配置决定是否使用 Palette 提取颜色
        if (finalAvatar1 != null && isMatchingServiceType) {
            // The callback posts later on its own, and no rank image exists in this path.
            Palette.from(finalAvatar1).generate { palette ->
                notifyFromPaletteTwoImages(
                    notificationId, channelId, largeBitmap, avatarBitmap, smallBitmap,
                    data, palette
                )
            }
        } else {
            // 头像为空时降级使用小图
            val result = if (avatarBitmap == null) smallBitmap else avatarBitmap
            // Three-image path: image2 is always null here.
            showNotification(notificationId, channelId, largeBitmap, result, null, data, null)
        }
    }

    /**
     * 使用 Palette 生成的颜色发送通知
     */
    private fun notifyFromPaletteTwoImages(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        smallBitmap: Bitmap?,
        data: NotificationData,
        palette: Palette?
    ) {
        // 获取推荐颜色
        val mutedColor = palette?.darkVibrantSwatch ?: palette?.mutedSwatch
        // 头像为空时降级使用小图
        var finalAvatar = avatarBitmap
        // Falls back to the app icon when the avatar URL failed or was empty.
        if (finalAvatar == null) {
            finalAvatar = smallBitmap
        }
        // 显示通知
        showNotification(
            notificationId, channelId, largeBitmap, finalAvatar, null, data, mutedColor
        )
    }

    /**
     * 生成包含两张图片的通知
     * 命中配置时使用 Palette 提取颜色，大图加载失败时降级使用另一张图片
     */
    private fun generateTwoImageNotification(
        isMatchingServiceType: Boolean,
        notificationId: Int,
        channelId: String,
        data: NotificationData,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?
    ) {
        // 取色图片：优先大图，其次另一张图片
        var finalAvatar1 = largeBitmap
        // In this path the second bitmap comes from the app-icon loader, so the colour falls back
        // to the app icon.
        finalAvatar1 = finalAvatar1 ?: avatarBitmap

        // 根据配置决定是否使用 Palette 提取颜色
        if (finalAvatar1 != null && isMatchingServiceType) {
            // Colour extraction is asynchronous; showNotification runs from the callback.
            Palette.from(finalAvatar1).generate { palette ->
                notifyFromPalette(notificationId, channelId, largeBitmap, avatarBitmap, data, palette)
            }
        } else {
            // 大图为空时降级使用另一张图片
            showNotification(notificationId,
                channelId,
                if (largeBitmap == null) {
                    // Whichever bitmap is chosen becomes the icon, while the picture and third
                    // image stay null. If both bitmaps are null, the icon is null.
                    avatarBitmap
                } else {
                    largeBitmap
                },
                null,
                null,
                data,
                null)
        }
    }

    /**
     * 使用 Palette 生成的颜色发送通知
     */
    private fun notifyFromPalette(
        notificationId: Int,
        channelId: String,
        largeBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        data: NotificationData,
        palette: Palette?
    ) {
        // 获取推荐颜色
        val mutedColor = palette?.darkVibrantSwatch ?: palette?.mutedSwatch

        // 显示通知
        showNotification(
            notificationId, channelId, largeBitmap, if (largeBitmap == null) {
                // This branch passes largeBitmap as the icon and the large-or-other choice as the
                // picture, so a non-null large icon is passed in both slots.
                avatarBitmap
            } else {
                largeBitmap
            }, null, data, mutedColor
        )
    }


    /**
     * 取消所有通知
     */
    fun cancelAllNotifications() {
        //清除通知栏所有消息
        val notifyManager =
            AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Removes every notification this app has posted, group summaries included.
        notifyManager.cancelAll()
    }

    /**
     * 上报APP 应用角标的数量 (由于图标推送和原生推送的存在，角标数量需要在这里处理)
     */
    fun reportBadgeCount(context: Context) {
        // Stays 0 when nothing below supplies a count; the number is reported under reddot_num at
        // the end.
        var badgeShowingNum = 0
        if (isPushEnable()) {
            // An A/B switch decides whether clearing the badge also clears the notification bar.
            if (ABTestManager.getInstance().isRemoveNotificationWhenBadgeCleared) {
                cancelAllNotifications()
            }
            // Read before it is reset to 0 two steps later, so the reported value is the count
            // shown before clearing.
            badgeShowingNum = PushMessageHelper.getBadgeShowingNum()
            //1.更新图标角标数量为0
            PushIconBadgerHelper.applyBadgeCount(context, 0, true)
            //2.更新原生的未读消息数为0
            PushMessageHelper.saveBadgeShowingNum(0)
        } else {
            //埋点上报时优先使用待上报的角标数量
            badgeShowingNum = SharedPreferenceManager.getInt(
                "icon_push_record", "Icon_push_num_report", 0
            )
            // Falls back to the stored icon count when no pending report count exists; for
            // example, report 0 and Icon_push_num 4 report 4. Icon_push_num itself is not cleared
            // here.
            if (badgeShowingNum == 0) {
                badgeShowingNum = SharedPreferenceManager.getInt(
                    "icon_push_record",
                    "Icon_push_num",
                    0
                )
            }
            // 上报完成后，清理已上报的数量，避免重复上报
            SharedPreferenceManager.putInt(
                "icon_push_record", "Icon_push_num_report", 0
            )
        }
        // Tracked in both branches, even when the count is 0.
        val data = HashMap<String, String>()
        data["reddot_num"] = badgeShowingNum.toString()
        DataTrackerManager.getInstance().track("state/open_app", data)
    }

    /**
     * 初始化所有通知渠道
     * 兼容 Android 8.0+，旧版本不创建渠道
     */
    fun initChannels() {
        // Channels exist only from Android 8.0; channelsReady stays false on older versions, and
        // every call returns here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // 已经创建过
        if (channelsReady) {
            // Once set, the flag is never reset in this object, so channels are created at most
            // once per process.
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+ creation needs notifications to be enabled; without that,
            // channelsReady stays false so a later call can try again.
            if (NotificationsUtils.isNotificationEnabled(AppProvider.getAppContext())) {
                try {
                    val notificationManager =
                        AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                    // 直播频道
                    ensureChannel(notificationManager, "live_channel")
                    // 互动频道
                    ensureChannel(notificationManager, "im_channel")
                    // 活动频道
                    ensureChannel(notificationManager, "event_channel")
                    // 其他频道
                    ensureChannel(notificationManager, "other_channel")
                } catch (e: Exception) {
                    LogUtil.error(TAG, "initChannel error" + e.message)
                }
                // Set after the try block whether or not an exception was caught.
                channelsReady = true
            } else {
                LogUtil.error(TAG, "initChannel fail, not permission")
            }
        } else {
            // Below Android 13 channels are created without a permission check.
            try {
                val notificationManager =
                    AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                // 直播频道
                ensureChannel(notificationManager, "live_channel")
                // 互动频道
                ensureChannel(notificationManager, "im_channel")
                // 活动频道
                ensureChannel(notificationManager, "event_channel")
                // 其他频道
                ensureChannel(notificationManager, "other_channel")
            } catch (e: Exception) {
                LogUtil.error(TAG, "initChannel error" + e.message)
            }
            channelsReady = true
        }
    }

    /**
     * 判断推送消息的 serviceType 是否命中颜色样式推送配置
     */
    fun isPushEnableForMessage(msg: PushMessage): Boolean {

        //没有配置则不处理
        val configValue = ABTestManager.getInstance().colorStylePushType
        // Despite the name, this checks the colour-style config, not isPushEnable. It uses the
        // same comma-list exact match as matchesServiceTypeConfig, but takes the PushMessage
        // directly.
        if (TextUtils.isEmpty(configValue)) {
            return false
        }
        val serviceTypes = configValue.split(',')
        if (serviceTypes.isNullOrEmpty()) {
            return false
        }
        // Exact string match; for example, serviceType 12 matches the entry "12" but not " 12".
        if (serviceTypes.contains(msg.serviceType.toString())) {//命中了
            return true
        }

        return false
    }

    /**
     * 是否启用原生推送
     * 包括图标的角标和原生未读的显示
     */
    fun isPushEnable(): Boolean {

        // Read from the A/B config on every call, not cached, so a config change takes effect on
        // the next notification or badge report.
        return ABTestManager.getInstance().isNewBadgeRuleEnabled
    }

    /**
     * 显示通知：异步加载所需图片后，根据 picType 组装通知
     * @param notificationId 通知id
     * @param channelId 通知渠道
     * @param data 通知内容
     */
    fun loadImagesAndNotify(
        notificationId: Int,
        channelId: String,
        data: NotificationData,
    ) {
        // 创建所有图片的异步加载请求
        val smallImageFuture: NotificationImageLoader.Loader =
            NotificationImageLoader.create(AppProvider.getAppContext()).appIconLoader()

        // The large icon loads from iconUrl and the avatar from imageUrl, both at the dp2
        // dimension size; the rank image below uses dp25.
        val largeBitmapFuture: NotificationImageLoader.Loader =
            NotificationImageLoader.create(AppProvider.getAppContext())
                .urlLoader(
                    data.iconUrl,
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp2)
                )

        val avatarBitmapFuture: NotificationImageLoader.Loader =
            NotificationImageLoader.create(AppProvider.getAppContext())
                .urlLoader(
                    data.imageUrl,
                    ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp2)
                )
        // Decided once before loading, so whichever combine callback runs uses the same colour
        // decision.
        val matchingServiceType = matchesServiceTypeConfig(data)

        // picType 1 to 4 use the avatar and, when imageUrl2 is present, a fourth rank image. Any
        // other value, including 0 or a negative one, shows only the large icon and the app icon.
        // For example, picType 2 with an empty imageUrl2 takes the three-image path.
        when (data.picType) {
            1, 2, 3, 4 -> {
                if (!TextUtils.isEmpty(data.imageUrl2)) {
                    // The lambda parameters follow the loader order: the receiver first, then the
                    // arguments in the order passed.
                    largeBitmapFuture.combine(
                        avatarBitmapFuture,
                        smallImageFuture,
                        NotificationImageLoader.create(AppProvider.getAppContext()).urlLoader(
                            data.imageUrl2,
                            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp25)
                        )
                    ) { largeBitmap, avatarBitmap, smallBitmap, rankBitmap ->
                        generateFourImageNotification(
                            matchingServiceType,
                            notificationId,
                            channelId,
                            data,
                            largeBitmap,
                            avatarBitmap,
                            smallBitmap,
                            rankBitmap
                        )
                    }
                } else {
                    largeBitmapFuture.combine(
                        avatarBitmapFuture, smallImageFuture,
                    ) { largeBitmap, avatarBitmap, smallBitmap ->
                        generateThreeImageNotification(
                            matchingServiceType,
                            notificationId,
                            channelId,
                            data,
                            largeBitmap,
                            avatarBitmap,
                            smallBitmap
                        )
                    }
                }
            }

            else -> {
                // The second parameter, named avatarBitmap, holds the app-icon result, not the
                // loaded avatar.
                largeBitmapFuture.combine(smallImageFuture) { largeBitmap, avatarBitmap ->
                    generateTwoImageNotification(
                        matchingServiceType,
                        notificationId,
                        channelId,
                        data,
                        largeBitmap,
                        avatarBitmap
                    )
                }
            }
        }
    }

    /**
     * 按当前通知模式发送通知
     */
    fun showNotification(
        notificationId: Int,
        channelId: String,
        icon: Bitmap?,
        image: Bitmap?,
        image2: Bitmap?,
        data: NotificationData,
        colorPalette: Palette.Swatch?
    ) {
        // Modes 1 and other values map to buildNotification and sendDualNotification;
        // getNotificationMode currently returns 2.
        when (getNotificationMode()) {
            1 -> buildNotification(
                notificationId, channelId, icon, image,
                image2, data, colorPalette
            )

            2 -> sendGroupedNotification(
                notificationId, channelId, icon, image,
                image2, data, colorPalette
            )

            else -> sendDualNotification(
                notificationId, channelId, icon, image,
                image2, data, colorPalette
            )
        }
    }

    /**
     * Log tag used for channel creation messages.
     */
    private const val TAG = "NotificationManager"


    /**
     * 将数据分发给按其类型注册的监听器
     */
    fun dispatchToListener(data: Any) {
        // Finds the listener by the exact runtime class of data; with none registered, nothing
        // happens. onData runs while the lock is held.
        synchronized(listeners) {
            // 根据数据类型查找已注册的 listener
            listeners[data::class]?.onData(data)
        }
    }

    /**
     * 注册监听器到映射表中，供展示出来的自定义消息消费点击事件，从而进行回调
     *
     * @param cls      数据类型的 KClass，分发时按数据类型查找对应的监听器
     * @param listener 监听器实例，不允许为 null，用于处理具体的事件逻辑
     */
    fun <T : Any> registerListener(cls: KClass<T>, listener: NotificationListener<T>) {
        // Registering a second listener for the same class replaces the first. The cast matches
        // because dispatchToListener looks up by the argument's own class, so onData receives an
        // instance of the registered class.
        synchronized(listeners) {
            @Suppress("UNCHECKED_CAST")
            listeners[cls] = listener as NotificationListener<Any>
        }
    }


}
