/*
 * Rate-limits the fan badge upgrade tip per room and user: at most once a day, and no more than
 * twice in 30 days. Each key maps to a comma-separated string of up to two millisecond timestamps,
 * oldest first. markShown rotates these timestamps and save writes them to shared preferences. On
 * first use of the lazy singleton, load reads the map and drops any key whose latest timestamp is
 * more than 30 days old. shouldShow records nothing, so callers must call markShown once the tip
 * has been displayed.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.duowan.NimoBuss.BadgeBaseInfoView

class FanUpgradeTipsHelper private constructor(){
    private val TAG = "FanUpgradeTipsHelper"
    private val ROOM_KEY = "room_"
    private val millisOfDay = 24 * 60 * 60 * 1000L
    /**
     * 30 days, 2,592,000,000 ms, held as a Long.
     */
    private val millisOfMonth = 30 * millisOfDay

    private var shownTimes: HashMap<String, String>

    init {
        shownTimes = load()
    }

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FanUpgradeTipsHelper()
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
            val list = value.split(",")
            if (list.isNotEmpty()){
                // Only the last timestamp, which is the newest, is checked, so a key survives as
                // long as its latest show falls within 30 days.
                val lastTime = list[list.size - 1].toLong()
                if ((nowTime - lastTime) > millisOfMonth) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 获取key
     * 生成key：room_ + roomId + "_" + udbUId
     */
    private fun buildKey(roomId: Long): String {
        return ROOM_KEY + roomId + "_" + UserMgr.getInstance().udbUserId
    }

    /**
     * 获取30天内显示次数
     */
    private fun countRecentMonth(roomId: Long): Int {
        // Counts every stored stamp younger than 30 days. Since markShown keeps at most two stamps
        // per key, the result is 0, 1 or 2.
        var count = 0
        val key = buildKey(roomId)
        if (shownTimes.containsKey(key)) {
            val value = shownTimes[key]
            if (!value.isNullOrEmpty()) {
                val nowTime = System.currentTimeMillis()
                val list = value.split(",")
                list.forEach {
                    val lastTime = it.toLong()
                    if (nowTime - lastTime < millisOfMonth) {
                        count++
                    }
                }

            }
        }
        return count
    }

    /**
     * 获取1天内显示次数
     */
    private fun countRecentDay(roomId: Long): Int {
        // Same scan with a one-day window. For example, stamps from 25 hours ago and 2 hours ago
        // give 1.
        var count = 0
        val key = buildKey(roomId)
        if (shownTimes.containsKey(key)) {
            val value = shownTimes[key]
            if (!value.isNullOrEmpty()) {
                val nowTime = System.currentTimeMillis()
                val list = value.split(",")
                list.forEach {
                    val lastTime = it.toLong()
                    if (nowTime - lastTime < millisOfDay) {
                        count++
                    }

                }

            }
        }
        return count
    }

    /**
     * 本地保存中获取显示时间戳
     */
    private fun load(): HashMap<String, String> {
        val hkValue: String? = SharedPreferenceManager.getString(
            "living_preference",
            "pref_key_living_room_show_fan_upgrade_tips_", ""
        )
        LogUtil.debugWithTag(TAG, hkValue)
        val map: HashMap<String, String> = if (hkValue.isNullOrEmpty()) {
            HashMap()
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(hkValue, type)
        }

        // The field is set before removeExpired, which reads it, because init has not assigned it
        // yet.
        this.shownTimes = map

        removeExpired()
        return this.shownTimes
    }

    /**
     * 保存次数与时间戳到sp
     */
    private fun save() {
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val hkMapStr = gson.toJson(shownTimes, type)
        SharedPreferenceManager.putString(
            "living_preference",
            "pref_key_living_room_show_fan_upgrade_tips_",
            hkMapStr
        )
    }

    /**
     * 是否显示粉丝升级Tips
     * 判断条件：max不为0，一天内未提示过，一个月内提示次数小于2
     */
    fun shouldShow(roomId: Long, badgeBaseInfo: BadgeBaseInfoView): Boolean {
        // A max of 0 suppresses the tip whatever the show history is.
        if (badgeBaseInfo.max == 0) {
            return false
        }
        var tempNum = countRecentDay(roomId)
        if (tempNum > 0) {
            return false
        }
        tempNum = countRecentMonth(roomId)
        // Example: shows 20 days and 5 days ago give a day count of 0 and a month count of 2, so
        // the result is false. Once the older stamp passes 30 days, the count drops to 1 and the
        // tip may show again.
        return tempNum <= 1
    }

    /**
     * 做标记已显示登记
     */
    fun markShown(roomId: Long) {
        val nowTime = System.currentTimeMillis()
        val key = buildKey(roomId)
        if (shownTimes.containsKey(key)) {
            val value = shownTimes[key]
            if(!value.isNullOrEmpty()){
                var newValue = value
                val list = value.split(",")
                // With two stamps, the older one is dropped and the current time is appended. For
                // example, "a,b" becomes "b,now", which keeps the last two shows in order.
                if (list.size == 2) {
                    newValue = list[1] + "," + nowTime
                } else {
                    newValue = value + "," + nowTime
                }
                shownTimes[key] = newValue
                save()
                return
            }
        }
        // A missing key or an empty value starts a fresh record holding only the current time.
        shownTimes[key] = nowTime.toString()
        save()
    }
}
