/*
 * Throttles the fan-day tip so that it appears at most once per room and user within 30 minutes.
 * Show times are kept in a map from a room-and-user key to a millisecond timestamp string. The map
 * is loaded from shared preferences when the lazy singleton is first created, and it is written
 * back after each markShown. Callers ask shouldShow before displaying the tip and call markShown
 * afterwards, which overwrites that key's timestamp.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp

class FanDayTipsHelper private constructor() {
    private val TAG = "FanDayTipsHelper"
    private val ROOM_KEY = "room_"
    /**
     * 30 minutes in milliseconds, 1,800,000. It is used both as the expiry for pruning stored
     * entries and as the show window.
     */
    private val expire = 30 * 60 * 1000L
    private var shownTimes: HashMap<String, String>

    init {
        // load assigns this field itself before pruning, so the field is already set by the time
        // removeExpired iterates it.
        shownTimes = load()
    }

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FanDayTipsHelper()
        }
    }

    /**
     * 判断并移除过期的time
     */
    private fun removeExpired() {
        val nowTime = System.currentTimeMillis()
        val iterator = shownTimes.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            val lastTime = value.toLong()
            // The test is strictly greater than expire, so an entry exactly 1,800,000 ms old is
            // kept here but is no longer counted by shownRecently.
            if ((nowTime - lastTime) > expire) {
                iterator.remove()
            }
        }
    }

    /**
     * 获取key
     * 生成key：room_ + roomId + "_" + udbUId
     */
    private fun buildKey(roomId: Long): String {
        // The key includes the current user id, so a different login on the same device keeps its
        // own record for the same room.
        return ROOM_KEY + roomId + "_" + UserMgr.getInstance().udbUserId
    }

    /**
     * 获取30分钟内显示次数
     */
    private fun shownRecently(roomId: Long): Int {
        // Returns only 0 or 1, because a single timestamp is stored per key.
        var shown = 0
        val key = buildKey(roomId)
        if (shownTimes.containsKey(key)) {
            val value = shownTimes[key]
            if (!value.isNullOrEmpty()) {
                val nowTime = System.currentTimeMillis()
                val lastTime = value.toLong()
                // Example: last shown at 10:00:00 and now 10:20:00 gives 1,200,000 < 1,800,000, so
                // the result is 1 and shouldShow returns false.
                if (nowTime - lastTime < expire) {
                    shown++
                }
            }
        }
        return shown
    }

    /**
     * 本地保存中获取显示时间戳
     */
    private fun load(): HashMap<String, String> {
        val hkValue: String? = SharedPreferenceManager.getString(
            "living_preference",
            "pref_key_living_room_show_fanday_tips_", ""
        )
        LogUtil.debugWithTag(TAG, hkValue)
        val map: HashMap<String, String> = if (hkValue.isNullOrEmpty()) {
            HashMap()
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(hkValue, type)
        }

        // The field is set before removeExpired because that method reads it, and during init the
        // field has not yet been assigned.
        this.shownTimes = map

        removeExpired()
        return this.shownTimes
    }

    /**
     * 保存显示记录到sp
     */
    private fun save() {
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val hkMapStr = gson.toJson(shownTimes, type)
        SharedPreferenceManager.putString(
            "living_preference",
            "pref_key_living_room_show_fanday_tips_",
            hkMapStr
        )
    }

    fun shouldShow(roomId: Long, fansDayIntimateRsp: FansDayIntimateRsp): Boolean {
        // Any value other than 1 suppresses the tip, whatever the show history is.
        if (fansDayIntimateRsp.isFansDay != 1) {
            return false
        }
        return shownRecently(roomId) <= 0
    }

    fun markShown(roomId: Long) {
        val nowTime = System.currentTimeMillis()

        val key = buildKey(roomId)
        // Replaces the previous timestamp, which restarts the 30-minute window, and the whole map
        // is persisted immediately.
        shownTimes[key] = nowTime.toString()
        save()
    }
}
