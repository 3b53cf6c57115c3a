/*
 * Decides whether an incoming push is shown and suppresses repeats seen within six hours.
 * shouldShowPush rejects types outside 1 to 13. For type 2 it resolves a room action and drops the
 * push when that action is empty or opens the room already on screen in the foreground. It
 * requires a non-empty action for several other types and rewrites the message's action with
 * tracking parameters. isRepeatPush keeps push ids with their arrival times as a map string in
 * shared preferences, prunes entries older than six hours and drops the oldest entry when the
 * record reaches 30.
 */
package com.dallevex.nimo.features.push.ui.notification

import android.net.Uri
import android.os.Process
import android.text.TextUtils

import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

import java.util.LinkedHashMap

/**
 * 消息检测工具类
 */
object NotificationChecker {

    /**
     * 检测消息类型是否有效
     *
     * @param messageType 消息类型
     * @return 有效则返回true
     */
    private fun isValidMessageType(messageType: Int): Boolean {
        return messageType in 1..13
    }

    /**
     * 获取直播间跳转action
     *
     * @param serviceType   跳转类型
     * @param action        客户端投放action
     * @param actionJson    运营投放信息
     * @return 直播间跳转action
     */
    private fun resolveServiceAction(serviceType: Int, action: String?, actionJson: String?): String? {
        val isInBackground = MultiProcessDataSource.isBackground()
        var resultAction = action
        // Only for service type 3 with a JSON array payload does the region list parsed from
        // actionJson override the client action, and only when the region lookup yields a
        // non-empty action.
        if (serviceType == "3".toInt()
                && actionJson != null && actionJson.isNotEmpty() && CommonUtil.isJsonArray(actionJson)) {
            val roomPushJson = actionJson
            val list = PushMessageHelper.parseRoomPushList(roomPushJson)
            val roomPushAction = PushMessageHelper.findActionForRegion(list)
            if (roomPushAction != null && roomPushAction.isNotEmpty()) {
                resultAction = roomPushAction
            }
        }

        // The action is kept when it is non-empty and either the app is in the background or it
        // does not open the room already on screen; otherwise null hides the push.
        if (resultAction != null && resultAction.isNotEmpty() && (isInBackground || !PushMessageHelper.isCurrentRoomUri(Uri.parse(resultAction)))) {
            return resultAction
        }
        //直播间已在进行
        return null
    }

    /**
     * 追加action跟踪参数
     *
     * @param action    uri
     * @param panelWeb  panel web link 基路径
     */
    private fun appendTrackingParams(action: String?, panelWeb: String?): String? {
        // Null or empty actions are returned unchanged, so shouldShowPush's earlier emptiness
        // checks still decide visibility.
        if (action == null || action.isEmpty()) return action

        //加入来源参数
        var newAction: String = if (!action.contains("from")) {
            action + (if (action.contains("?")) "&" else "?") + "from=push"
        } else {
            action
        }

        //panelWeb参数
        if (!TextUtils.isEmpty(panelWeb)) {
            val uri = Uri.parse(action)
            val scheme = uri.scheme
            // The encoded panelWeb is added as panel_web_v2 only for nimo or nimotv living_room
            // links whose query already has a non-empty panel_web.
            if (("nimo" == scheme || "nimotv" == scheme) && "living_room" == uri.lastPathSegment && !TextUtils.isEmpty(uri.getQueryParameter("panel_web"))) {
                try {
                    newAction = StringBuilder(newAction).append("&").append("panel_web_v2").append("=").append(Uri.encode(panelWeb)).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return newAction
    }

    /**
     * 检测消息是否展示
     *
     * @param pushMessage 消息对象
     * @return 消息显示则返回true
     */
    fun shouldShowPush(pushMessage: PushMessage): Boolean {
        //非法消息类型不显示
        if (!isValidMessageType(pushMessage.messageType)) {
            return false
        }

        //是否继续展示push
        var continueShow = true
        var actionString = pushMessage.action
        // Types 2, 3, 4, 6, 8, 9, 10 and 11 need a non-empty action to be shown; the remaining
        // valid types are shown without one.
        when (pushMessage.messageType) {
            2 -> {
                actionString = resolveServiceAction(pushMessage.serviceType, actionString, pushMessage.actionJson)
                if (actionString == null || actionString.isEmpty()) {
                    continueShow = false
                }
            }
            3, 4, 6, 8, 9, 10, 11 -> if (actionString == null || actionString.isEmpty()) {
                continueShow = false
            }
        }

        //加入跟踪参数
        pushMessage.action = appendTrackingParams(actionString, pushMessage.panelWeb)
        return continueShow
    }

    /**
     * 检测当前消息是否在6小时内出现重复
     *
     * @param newPushId      消息的pushId
     * @param newOriginalPushId 消息的originPushId
     * @return 重复返回true，不重复返回false
     */
    fun isRepeatPush(newPushId: String, newOriginalPushId: String?): Boolean {
        LogUtil.debugWithTag("push_log", "checkRepeat pushId:$newPushId, originalPushId:$newOriginalPushId")
        try {
            val pidMap: MutableMap<String, Long>
            pidMap = LinkedHashMap()
            val currentTime = System.currentTimeMillis()
            // The record is the toString form of the map, e.g. "{a=1700, b=1800}", parsed back by
            // stripping the braces and splitting on commas and equals signs.
            var value = SharedPreferenceManager.getStringFromId(2, "file_push_id", "push_id_record", "{}")
            LogUtil.debugWithTag("push_log", "progress: " + Process.myPid() + ", value: " + value)
            if ("{}" != value && !TextUtils.isEmpty(value)) {
                value = value!!.substring(1, value.length - 1)
                val elements = value.split(',')
                for (ele in elements) {
                    val kv = ele.split('=')
                    pidMap[kv[0].trim()] = java.lang.Long.parseLong(kv[1].trim())
                }

                //找出超过6小时的记录
                val emptyIdList = hashSetOf<String>()
                pidMap.forEach {
                    // 21600000 ms is 6 × 3600 × 1000, six hours; entries at or past that age are
                    // collected first and removed afterwards, not during iteration.
                    if (currentTime - it.value >= 21600000L) {
                        emptyIdList.add(it.key)
                    }
                }
                //移除对应数据
                emptyIdList.forEach {
                    pidMap.remove(it)
                }
                pidMap.run {
                    //判断当前是否重复
                    if (this.containsKey(newOriginalPushId) || this.containsKey(newPushId)) {
                        LogUtil.debugWithTag("push_log", "checkRepeat pushId:$newPushId, repeat!!!")
                        return true
                    } else {
                        LogUtil.debugWithTag("push_log", "checkRepeat pushId:$newPushId, not repeat")
                        pidMap[newPushId] = currentTime
                    }
                }
                pidMap.let {
                    // The check runs after inserting, so a record reaching 30 entries loses its
                    // oldest timestamp and at most 29 are saved.
                    if (it.size >= 30)
                    //判断是否超过
                    {
                        pidMap.minBy {
                            it.value
                        }.let {
                            pidMap.remove(it.key)
                        }
                    }
                }
            } else {
                // With no usable stored record, the new id starts a fresh record and the push is
                // not a repeat.
                pidMap[newPushId] = currentTime
                pidMap.let {
                    if (it.size >= 30)
                    //判断是否超过
                    {
                        pidMap.minBy {
                            it.value
                        }.let {
                            pidMap.remove(it.key)
                        }
                    }
                }
            }
            // The pruned map is written back before returning false, so expired entries are
            // dropped on each non-repeat check.
            SharedPreferenceManager.putStringToId(2, "file_push_id", "push_id_record", pidMap.toString())
            return false
        } catch (e: Exception) {
            LogUtil.debugWithTag("push_log", "checkRepeat Exception:" + e.message)
        }

        // Any parse or storage exception lands here, the record is not written and the push is
        // treated as not a repeat.
        return false
    }

}
