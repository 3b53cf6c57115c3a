/*
 * Holds a shared new-user task count, filters it through a click flag and a once-per-day red-dot
 * rule, and pushes the result to listeners registered by tag. onTaskClick opens the task page by
 * type, sets hasClicked, stores today's date and then notifies every listener with 0. It reports
 * the click to DataTrackerManager for every scene except banner. addListener gives a new listener
 * the current filtered count at once.
 */
package com.dallevex.nimo.common.utils

import android.content.Context

import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

import java.text.SimpleDateFormat
import java.util.Date

object NewUserTaskHelper {
    /**
     * addListener only stores non-null tasks, even though the value type allows null.
     */
    private val listeners = HashMap<String, INewUserTask?>()
    private var taskNum: Int = 0
    private var hasClicked = false //全局任务只要点击过跳转就需要隐藏

    /**
     * Example: while nothing has been clicked, a call with from "event" and a taskNum of 3 returns
     * 3 without the date check. After a click, "event" also goes through canShowRedPoint, which
     * can return 0.
     */
    private fun getTaskNum(from: String?): Int {
        return if (!hasClicked && from == "event") {
            taskNum
        } else if (!canShowRedPoint()) {
            0
        } else {
            taskNum
        }
    }

    /**
     * 打开新手任务页面，记录点击并上报
     */
    fun onTaskClick(from: String, hasRedPoint: Boolean, type: Int, context: Context?) {
        if (context == null) {
            return
        }
        val isOpenNotificationUpdated = NotificationsUtils.isNotificationEnabled(context)
        // Extra parameters are appended with '&', so the base from urlWithCommonParams is expected
        // to carry a query string already. With notifications on, the flag is "_isOpenNotify=1".
        var newUrl: String = UrlUtil.urlWithCommonParams(AppConfig.newTaskUrl.get() as String)
        newUrl =
            ("$newUrl&_v2=1&_isOpenNotify=${if (isOpenNotificationUpdated) "1" else "0"}")
        LogUtil.info(
            "NewUserTaskHelper",
            "NewUserTaskHelper : click isOpenNotification: $isOpenNotificationUpdated, newUrl: $newUrl"
        )
        // Types 1 and 6 open the page with _fromPage=1 and type 2 with _fromPage=2. Types 3–5 post
        // 260 on the click_operation_activity channel instead of starting an activity. Any other
        // type opens nothing but still records the click below.
        when (type) {
            1, 6 -> {
                // 网页
                newUrl = "$newUrl&_fromPage=1&_type=1"
                WebBrowserActivity.start(context, newUrl, "")
            }

            2 -> {
                // 大厅
                newUrl = "$newUrl&_fromPage=2&_type=1"
                WebBrowserActivity.start(context, newUrl, "")
            }

            3, 4, 5 -> {
                // 半屏
                newUrl = "$newUrl&_isHalfScreen=1"
                NiMoMessageBus.getInstance().getOrCreateObservable("click_operation_activity", Int::class.java).post(260)
            }
        }

        // After these steps listeners receive 0, because notifyListeners overwrites taskNum. Later
        // date checks on the same day compare against the date saved here.
        hasClicked = true
        saveClickDate()
        notifyListeners(0, from)
        val maps = HashMap<String, String>()

        // Banner clicks are not tracked. "home" and "me" keep their name, and every other source,
        // for example "event", is reported as liveroom with the anchor ids and screen orientation.
        var finalFrom = from
        if (from != "banner") {
            if (from != "home" && from != "me") {
                finalFrom = "liveroom"
            }
            maps["scene"] = finalFrom
            if (finalFrom == "liveroom") {
                maps["udbid"] =
                    LivingRoomManager.getInstance().getCurrentAnchorId().toString() + ""
                maps["category_id"] =
                    LivingRoomManager.getInstance().getPendingAnchorId().toString() + ""
                maps["screen_type"] = if (!DensityUtil.isLandscape(context)) "vertical" else "horizontal"
            }
            maps["is_reddot"] = if (hasRedPoint) "1" else "0"
            DataTrackerManager.getInstance().track("click/task_entrance", maps)
        }
    }

    /**
     * A tag that is already registered is ignored: the earlier listener stays and the new task
     * gets no callback. A new listener is notified at once, and because its from is "addListener"
     * the count goes through the date check.
     */
    fun addListener(tag: String, task: INewUserTask?) {
        if (task != null) {
            if (!listeners.containsKey(tag)) {
                listeners[tag] = task
                task.onTaskChanged(getTaskNum("addListener"), "addListener")
            }
        }
    }

    fun removeListener(tag: String) {
        listeners.remove(tag)
    }

    /**
     * The raw num is stored first, then each listener receives it filtered through getTaskNum with
     * the caller's from.
     */
    fun notifyListeners(num: Int, from: String) {
        taskNum = num
        listeners.forEach { task ->
            task.value?.onTaskChanged(getTaskNum(from), from)
        }
    }

    /**
     * Stored as yyyy-MM-dd in the device's default time zone, the same pattern that
     * canShowRedPoint parses.
     */
    private fun saveClickDate() {
        SharedPreferenceManager.putString(
            "home_preference",
            "new_task_click_date",
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        )
    }

    /**
     * 如果点击当天不再显示红点
     */
    private fun canShowRedPoint(): Boolean {
        // When no date is stored yet, today is written and firstDay stays null, so diffDay is 1
        // and the dot shows. Otherwise the stored date goes to TimeUtils.daysFromNowParsed, and
        // the dot shows only when that result is positive.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val today = format.format(Date())
        var firstDay = SharedPreferenceManager.getString(
            "home_preference",
            "new_task_click_date",
            null
        )
        if (firstDay == null) {
            SharedPreferenceManager.putString(
                "home_preference",
                "new_task_click_date",
                today
            )
        }

        val diffDay =
            if (firstDay == null) 1 else TimeUtils.daysFromNowParsed(firstDay, format)
        val hasRedPoint = diffDay > 0
        LogUtil.info(
            "NewUserTaskHelper",
            "NewUserTaskHelper : canShowRedPoint diffDay: ${diffDay}, firstDay: ${firstDay
                ?: "null"}, today: $today"
        )

        return hasRedPoint
    }

    interface INewUserTask {
        fun onTaskChanged(num: Int, from: String)
    }
}
