/*
 * Reports landscape chat and view settings as tracking events through DataTrackerManager. Each
 * public method builds an event id and a string map, converting integer modes from
 * LandBarrageChatStatusHelper into labels through the private state helpers. It then sends the
 * event through trackEvent, which drops any event with an empty id or map. trackDailyChatSettings
 * limits the chat-setting and panel reports to once per calendar day by storing the last send date
 * in shared preferences.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.text.TextUtils
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Desc: 横屏数据埋点
 */
object LandDataTrackerHelper {

    /**
     * @param eventId 埋点事件
     * @param map 埋点参数
     */
    private fun trackEvent(eventId: String?, map: HashMap<String, String>?) {
        // Triggered when the chat mode matched no branch in the panel reports and the event id
        // stayed empty.
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        // Only a null or entryless map is dropped, so a state value of "" is still sent.
        if (map == null || map.size == 0) {
            return
        }
        DataTrackerManager.getInstance().onEvent(eventId, map)
    }

    /**
     * 判断今天是否已经上报
     */
    private fun isSentToday(): Boolean {
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // threads. The date uses the default time zone, so the once-a-day window turns over at
        // local midnight.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(Date()) == getLastSendDay()
    }

    /**
     * Reads the date that saveLastSendDay stored in the same yyyy-MM-dd form, so string equality
     * means the same day.
     */
    private fun getLastSendDay(): String {
        return SharedPreferenceManager.getString(
            "preference_setting",
            "last_send_room_chat_set_day", ""
        )
    }

    /**
     * 当前聊天模式面板点击上报
     */
    @JvmStatic
    fun trackBarragePanelClick() {
        // The chat mode picks both the panel event and the state mapper: 1 uses the barrage area,
        // 2 the bubble area and 3 the chat-room on/off value. Example: mode 2 with area 1 sends
        // usr/click/bubble_panel with state left. Any other mode leaves the event empty, and
        // trackEvent drops it.
        var state = ""
        var event = ""
        val params = HashMap<String, String>()
        val helper = LandBarrageChatStatusHelper.getInstance()
        when (helper.getChatMode()) {
            1 -> {
                state = barrageAreaState(helper.getBarrageArea())
                event = "usr/click/barrage_panel"
            }
            2 -> {
                state = chatAreaState(helper.getChatBubbleArea())
                event = "usr/click/bubble_panel"
            }
            3 -> {
                state = onOffState(helper.getChatRoomArea())
                event = "usr/click/chatroom_panel"
            }
        }
        params["state"] = state
        trackEvent(event, params)
    }

    @JvmStatic
    fun trackRoomChatPanelClick(currentChatMode: Int) {
        val event = "usr/click/roomchat_panel"
        val params = HashMap<String, String>()
        // result carries the label of the mode passed in, not the helper's current mode; an
        // unknown value gives an empty label.
        params["result"] = chatModeState(currentChatMode)
        trackEvent(event, params)
    }

    @JvmStatic
    fun trackViewModeShow(mode: Int) {
        val event = "sys/pageshow/viewmode"
        val params = HashMap<String, String>()
        // The raw integer mode is sent as text, without a label mapping.
        params["mode"] = "$mode"
        trackEvent(event, params)
    }

    @JvmStatic
    fun trackViewModeClick(mode: Int) {
        val event = "usr/click/viewmode"
        val params = HashMap<String, String>()
        params["mode"] = "$mode"
        trackEvent(event, params)
    }

    /**
     * 横屏聊天设置每天只上报一次
     * 1.sys/show/roomchat_set & chatModeState
     * 2.当前聊天模式面板展示
     * 3.SharedPreferences lastSendDay
     */
    @JvmStatic
    fun trackDailyChatSettings() {
        // Once today's date has been stored, later calls on the same day send nothing.
        if (!isSentToday()) {
            reportDailyChatSettings()
        }
    }

    private fun reportDailyChatSettings() {
        reportChatSetting()
        reportChatPanelShow()
        // Saved only after both reports, so an exception thrown by either leaves the day unmarked,
        // and the next call reports again.
        saveLastSendDay()
    }

    private fun saveLastSendDay() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        SharedPreferenceManager.putString(
            "preference_setting",
            "last_send_room_chat_set_day", format.format(Date())
        )
    }

    private fun reportChatSetting() {
        val event = "sys/show/roomchat_set"
        val params = HashMap<String, String>()
        params["state"] =
            chatModeState(LandBarrageChatStatusHelper.getInstance().getChatMode())
        trackEvent(event, params)
    }

    /**
     * Uses the same mode-to-panel mapping as trackBarragePanelClick, but with sys/show event ids.
     */
    private fun reportChatPanelShow() {
        var state = ""
        var event = ""
        val params = HashMap<String, String>()
        val helper = LandBarrageChatStatusHelper.getInstance()
        when (helper.getChatMode()) {
            1 -> {
                state = barrageAreaState(helper.getBarrageArea())
                event = "sys/show/barrage_panel"
            }
            2 -> {
                state = chatAreaState(helper.getChatBubbleArea())
                event = "sys/show/bubble_panel"
            }
            3 -> {
                state = onOffState(helper.getChatRoomArea())
                event = "sys/show/chatroom_panel"
            }
        }
        params["state"] = state
        trackEvent(event, params)
    }

    /**
     * 上报画布缩放情况
     */
    @JvmStatic
    fun trackZoomSlip(result: Int, proportion: String) {
        val event = "usr/slip/zoom"
        val params = HashMap<String, String>()
        // result is sent as its decimal string, and proportion unchanged.
        params["result"] = result.toString()
        params["proportion"] = proportion
        trackEvent(event, params)
    }

    /**
     * 弹幕区域状态
     */
    private fun barrageAreaState(currentBarrageArea: Int): String {
        // Each mapper returns an empty string for values it does not list; for example, barrage
        // area 3 gives "".
        var state = ""
        when (currentBarrageArea) {
            0 -> {
                state = "off"
            }
            1 -> {
                state = "full"
            }
            2 -> {
                state = "half"
            }
        }
        return state
    }

    /**
     * 气泡-按钮控制
     */
    private fun chatAreaState(currentArea: Int): String {
        var state = ""
        when (currentArea) {
            0 -> {
                state = "off"
            }
            1 -> {
                state = "left"
            }
            2 -> {
                state = "right"
            }
        }
        return state
    }

    /**
     * 公屏-按钮控制
     */
    private fun onOffState(currentArea: Int): String {
        var state = ""
        when (currentArea) {
            0 -> {
                state = "off"
            }
            1 -> {
                state = "on"
            }
        }
        return state
    }

    /**
     * result：barrage弹幕   bubble气泡   chatroom公屏
     */
    private fun chatModeState(currentChatMode: Int): String {
        // An unknown mode gives an empty label, which callers still send as the value.
        var state =""
        when (currentChatMode) {
            1 -> {
                state = "barrage"
            }
            2 -> {
                state = "bubble"
            }
            3 -> {
                state = "chatroom"
            }
        }
        return state
    }
}
