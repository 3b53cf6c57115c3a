/*
 * Reacts to screen-on and screen-off broadcasts by re-posting one recent push notification while
 * the app is in the background. On screen on, scheduleReshow asks isTimeLimited, which checks a
 * persisted map of push ids to re-show times; if not limited, it queues ReshowRunnable for 8
 * seconds. Screen off cancels that run and posts a ShortPlayStopTabVideoEvent. The runnable picks
 * the best-ranked active push notification, records its id, sends a tracking event, and re-posts
 * it with a group summary. pushTimes is shared state: it is loaded once from
 * SharedPreferenceManager and written back after every record.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.ShortPlayStopTabVideoEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.utils.PushConstance
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.push.utils.getPushSdk
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ThreadUtils

class ScreenStatusReceiver : BroadcastReceiver() {
    companion object{
        /**
         * This acts as a loaded flag. initCacheMap sets it on first use and nothing in this file
         * resets it, so the stored record is parsed once and pushTimes is the working copy
         * afterwards.
         */
        var screenOn = false
        /**
         * Maps each push id to the epoch millisecond at which it was last re-shown. recordPushId
         * trims it to at most 30 entries.
         */
        val pushTimes = LinkedHashMap<String,Long>()

        private fun initCacheMap(){
            if(screenOn) return

            try {
                // The flag is set before parsing, so a record that fails to parse is not retried.
                // pushTimes keeps whatever entries were added before the failure.
                screenOn = true
                pushTimes.clear()
                val str = SharedPreferenceManager.getStringFromId(
                    2, "file_push_id", "screen_on_push_id_record", "{}"
                )
                if("{}" == str || TextUtils.isEmpty(str)){
                    return
                }
                // The record is the map's toString() text, such as "{a=100, b=200}". Stripping the
                // braces gives "a=100, b=200", and splitting on ',' gives "a=100" and " b=200".
                // trim() then removes the space left after each comma before the key and time are
                // stored.
                str!!.substring(1, str.length - 1)
                    .split(',').forEach {
                        val tmp = it.split('=')
                        pushTimes[tmp[0].trim()] = tmp[1].trim().toLong()
                    }
            } catch (exception: Exception) {
                LogUtil.error(TAG, "checkInitCacheMap error:${exception.message}")
            }
        }

        /**
         * Returns true when the newest recorded time is within 4 hours, or the second newest is
         * within 24 hours. With a single entry, the second time falls back to 0, which always
         * exceeds the 24-hour limit, so only the 4-hour rule can apply. An empty map never limits.
         */
        private fun isTimeLimited(): Boolean {
            initCacheMap()
            if(pushTimes.isEmpty()) return  false

            val currentTime = System.currentTimeMillis()
            // For example, times 5 h and 20 h ago sort as [5 h ago, 20 h ago]. 5 h passes the
            // 4-hour check, but 20 h is within 24 h, so two re-shows in the last day block a
            // third.
            val sortedList = pushTimes.values.sortedByDescending { it }
            //近4小时内有消息，屏幕亮时不主动触发
            if (currentTime - sortedList.first() < TIME_LIMIT_SHOT) {
                LogUtil.debugWithTag(TAG, "limit in TIME_LIMIT_SHOT")
                return true
            }
            //近24小时内有两次消息，屏幕亮时不主动触发
            val lastTime = if(sortedList.size > 1) sortedList[1] else 0L
            val isEarly24 = currentTime - lastTime < TIME_LIMIT_LONG
            if(isEarly24){
                LogUtil.debugWithTag(TAG, "limit in TIME_LIMIT_LONG")
                return  true
            }
            return false
        }

        /**
         * Returns false for a null or empty id without loading the cache. Otherwise it reports
         * whether the id is among the kept entries.
         */
        fun containsPushId(pushId:String?) : Boolean{
            if(TextUtils.isEmpty(pushId)) return false
            initCacheMap()
            return pushTimes.containsKey(pushId)
        }

        /** Posts the notification again under its id. */
        private fun showNotification(notification: Notification, notificationId: Int) {
            (AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(notificationId, notification)
        }

        //记录pushId
        fun recordPushId(pushId:String) {
            // Loading first merges the new entry into the stored record instead of replacing it.
            // Past 30 entries, the entry with the smallest time is dropped. The whole map is then
            // saved as its toString() text, the format that initCacheMap parses.
            initCacheMap();
            pushTimes[pushId]= System.currentTimeMillis()
            if(pushTimes.size > 30){
                pushTimes.remove(pushTimes.entries.minBy { it.value }.key)
            }
            SharedPreferenceManager.putStringToId(
                2, "file_push_id", "screen_on_push_id_record", pushTimes.toString()
            )
        }

        /**
         * Sends a push_notification_show event. The style label favours picType over theme:
         * picType 2 with theme 5 yields "small_image". Themes 5, 6 and 7 map to live, video and
         * chat only when picType is neither 2 nor 3.
         */
        private fun trackPushShow(action:String?,
                          picType:Int,
                          pushStyle:Int,
                          pushId:String?,
                          kind:String?,
                          pushBanner:Int,
                          h5Url:String?,
                          push_message_type:Int,
                          pushSdkType:Int,
                          roomType:Int,
                          serviceType:Int,
                          contentId: String?,
                          nsPush: Boolean){
            //点击，展示时打点,相当于通知弹出
            LogUtil.debugWithTag(TAG, "onPushNotificationShow, action:$action,picType:$picType,serviceType:$serviceType,contentId:$contentId,pushId:$pushId")
            // A null action parses as an empty Uri. The single anchorId fills both uid and
            // anchor_id.
            val clickUrl: Uri = Uri.parse(action ?: "")
            val anchorId = PushMessageHelper.getAnchorIdFromUri(clickUrl)
            var pushStyleFormStat: String = if (picType == 3) "big_image"
            else if (picType == 2) "small_image"
            else if (pushStyle == 5) "live_style"
            else if (pushStyle == 6) "video_style"
            else if (pushStyle == 7) "chat_style"
            else "system_style"
            val datatrack = HashMap<String,String?>()
            datatrack.run {
                put("uid", anchorId)
                put("anchor_id", anchorId)
                put("push_style", pushStyleFormStat)
                put("push_id", pushId)
                put("kind", kind)
                put("pushBanner", pushBanner.toString())
                put("content", h5Url)
                put("messagetype", push_message_type.toString())
                put("sdk", getPushSdk(pushSdkType).toString())
                put("way", if (roomType == 1) "starshow" else "game")
                put("type", serviceType.toString())
                put("content_id", contentId ?: "0")
                put("result", pushId)
                put("failcause", "0")
                put("status", if(nsPush)"1" else "0")
                put("show_num", "2")
            }
            DataTrackerManager.getInstance().track("push_notification_show", datatrack)
        }

        /**
         * 4 h is 14,400,000 ms and 24 h is 86,400,000 ms; these are the two windows isTimeLimited
         * compares against.
         */
        private const val TIME_LIMIT_SHOT = 4 * 60 * 60 * 1000L
        private const val TIME_LIMIT_LONG = 24 * 60 * 60 * 1000L
        private const val TAG = "ScreenStatusReceiver"
    }

    /**
     * There is a single instance per receiver, so cancelReshow removes the same runnable that
     * scheduleReshow posted.
     */
    private val reshowRunnable = ReshowRunnable()

    class ReshowRunnable : Runnable {
        override fun run() {
            LogUtil.debugWithTag(TAG, "ReshowRunnable run")
            // Re-shows only while MultiProcessDataSource reports the app in the background and the
            // ABTestManager switch is on. Exceptions are logged and kept inside the posted task.
            if (MultiProcessDataSource.isBackground() && ABTestManager.getInstance().isScreenOnNoticeEnabled()) {
                try {
                    reshowNotification()
                } catch (e: Exception) {
                    LogUtil.error(TAG, "reshowNotification error:${e.message}")
                }
            }
        }

        private fun reshowNotification() {
            LogUtil.debugWithTag(TAG, "reshowNotification")
            val timeCost = System.currentTimeMillis()
            // Notification.channelId needs API 26, so on older devices this method does nothing,
            // not even the time log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = AppProvider.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.activeNotifications?.also { noticeList ->
                    if (noticeList.isNotEmpty()) {
                        LogUtil.debugWithTag(TAG, "filter noticeList")
                        // Keeps notifications that have a pushId extra and a serviceType other
                        // than 24. They must also be recent by their when time: within 1 hour on
                        // event_channel or live_channel, and within 4 hours on im_channel or
                        // other_channel. Any other channel is dropped.
                        val filterPushList = noticeList.filter { item ->
                            val notice = item.notification
                            val extras = notice.extras
                            val pushId = extras?.getString("pushId")
                            when {
                                TextUtils.isEmpty(pushId) -> false
                                extras?.getInt("serviceType", 0) == 24 -> false

                                notice.channelId == "event_channel"
                                        || notice.channelId == "live_channel"
                                 -> System.currentTimeMillis() - notice.`when` < 60 * 60 * 1000L

                                notice.channelId == "im_channel"
                                        || notice.channelId == "other_channel" -> System.currentTimeMillis() - notice.`when` < 4 * 60 * 60 * 1000L

                                else -> false
                            }
                        }
                        if (filterPushList.isNotEmpty()) {
                            LogUtil.debugWithTag(TAG, "noticeList not empty")
                            // The lowest businessPriority wins, and a missing extra counts as 5.
                            // minByOrNull keeps the first of equal values, so ties go to the
                            // earlier entry in activeNotifications.
                            filterPushList.minByOrNull { item -> item.notification.extras?.getInt("businessPriority") ?:  5}?.also { notificationBean ->
                                notificationBean.notification?.also { notification ->
                                    if(TextUtils.isEmpty(notification.channelId)) return@also
                                    notification.extras?.also {
                                        val pushId = it.getString("pushId") ?: ""
                                        val action = it.getString("action", "")
                                        val picType = it.getInt("picType", 0)
                                        val pushStyle = it.getInt("theme", 0)
                                        val kind = it.getString("kind","")
                                        val pushBanner = it.getInt("pushBanner", 0)
                                        val h5Url = it.getString("h5Url", "0")
                                        val push_message_type = it.getInt("messageType", 0)
                                        val push_sdk_type = it.getInt("pushType", 0)
                                        val room_type = it.getInt("roomType", 0)
                                        val serviceType = it.getInt("serviceType", 0)
                                        val contentId = it.getString("contentId","")
                                        val nsPush = it.getBoolean("nsPush",false)

                                        LogUtil.debugWithTag(TAG, "reshowNotification id: $pushId")
                                        // Recording before re-posting stores the time that
                                        // isTimeLimited checks on the next screen on.
                                        recordPushId(pushId)
                                        trackPushShow(
                                            action,
                                            picType,
                                            pushStyle,
                                            pushId,
                                            kind,
                                            pushBanner,
                                            h5Url,
                                            push_message_type,
                                            push_sdk_type,
                                            room_type,
                                            serviceType,
                                            contentId,
                                            nsPush)
                                    }
                                    // Clearing FLAG_ONLY_ALERT_ONCE lets re-posting under the same
                                    // id alert again. The same Notification object is reused, so
                                    // its content and extras are unchanged.
                                    notification.flags = notification.flags and Notification.FLAG_ONLY_ALERT_ONCE.inv()
                                    showNotification(notification, notificationBean.id)
                                    // A grouped notification also gets a rebuilt summary carrying
                                    // its title, text, group and when time. The summary is posted
                                    // under the id that PushConstance derives from the group name.
                                    if (!TextUtils.isEmpty(notification.group)) {
                                        val groupNotification: Notification =
                                            NotificationCompat.Builder(
                                                AppProvider.getContext(),
                                                notification.channelId
                                            )
                                                .setSmallIcon(R.drawable.small_push_logo)
                                                .setContentTitle(
                                                    NotificationCompat.getContentTitle(
                                                        notification
                                                    )
                                                )
                                                .setContentText(
                                                    NotificationCompat.getContentText(
                                                        notification
                                                    )
                                                )
                                                .setColor(Color.parseColor("#a100ff"))
                                                .setAutoCancel(true)
                                                .setGroup(notification.group)
                                                .setWhen(notification.`when`)
                                                .setGroupSummary(true)
                                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                                .setOnlyAlertOnce(false)
                                                .build()
                                        showNotification(
                                            groupNotification,
                                            PushConstance.getGroupSummaryId(notification.group)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                LogUtil.debugWithTag(TAG, "reshowNotification timeCost:${System.currentTimeMillis() - timeCost}")
            }
        }
    }

    /**
     * When isTimeLimited holds, this does nothing. Otherwise any pending re-show is removed before
     * a new one is posted 8 seconds ahead, so repeated screen-on events restart the delay.
     */
    private fun scheduleReshow() {
        if (!isTimeLimited()) {
            cancelReshow()
            ThreadUtils.postDelayed(reshowRunnable, 8000L)
        }
    }

    private fun cancelReshow() {
        ThreadUtils.removeCallbacks(reshowRunnable)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both branches compare against intent?.action, so a null intent or any other action is
        // ignored.
        if (Intent.ACTION_SCREEN_ON == intent?.action) {
            LogUtil.debugWithTag(TAG, "ACTION_SCREEN_ON")
            scheduleReshow()
        } else if (Intent.ACTION_SCREEN_OFF == intent?.action) {
            LogUtil.debugWithTag(TAG, "ACTION_SCREEN_OFF")
            EventBusManager.postIfHasSubscriber(ShortPlayStopTabVideoEvent("screenOff"))
            cancelReshow()
        }
    }
}
