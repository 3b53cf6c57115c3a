/*
 * Gates a periodic schedule refresh on a per-event switch and on a timestamp kept in shared
 * preferences, which every instance reads and writes. A caller checks isEventScheduleDue, records
 * the time after refreshing, and calls onEventIdChanged when the event changes, which re-arms both
 * flags.
 */
package com.dallevex.nimo.living_room.ui.utils

import com.dallevex.nimo.utils.SharedPreferenceManager

class EventScheduleHelper {

    companion object {
        private const val EVENT_SCHEDULE_REFRESH_INTERVAL = 3600L  // 节目单刷新间隔（秒）
    }

    private var eventId: Long = 0L
    private var eventScheduleEnabled: Boolean = true
    private var timestampPending: Boolean = true

    /**
     * A missing timestamp reads as 0, so it counts as expired. Seconds are truncated: 3,600,999 ms
     * elapsed gives 3600, which is not over 3600, so not yet expired, while 3,601,000 ms is.
     */
    private fun isEventScheduleExpired(): Boolean {
        val lastUpdateTime = SharedPreferenceManager.getLong(
            "living_preference",
            "event_schedule_timestamp",
            0L
        )
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastUpdateTime) / 1000 > EVENT_SCHEDULE_REFRESH_INTERVAL
    }

    /**
     * 查询节目单总开关是否允许启动节目单定时刷新
     */
    fun isEventScheduleDue(): Boolean {
        return eventScheduleEnabled && isEventScheduleExpired()
    }

    fun isTimestampPending(): Boolean {
        return timestampPending
    }

    /**
     * 关闭节目单刷新的总开关。
     */
    fun disableEventSchedule() {
        eventScheduleEnabled = false
    }

    /**
     * 记录节目单时间戳
     */
    fun recordEventScheduleTime() {
        SharedPreferenceManager.putLong(
            "living_preference",
            "event_schedule_timestamp",
            System.currentTimeMillis()
        )
        timestampPending = false
    }

    /**
     * id 变化时重置节目单总开关和待记录标记
     */
    fun onEventIdChanged(id: Long) {
        // Only a different id re-enables the switch and the pending flag; setEventId stores an id
        // without this reset.
        if (id != eventId) {
            eventId = 0
            eventScheduleEnabled = true
            timestampPending = true
        }
        eventId = id
    }

    fun setEventId(eventId: Long) {
        this.eventId = eventId
    }
}
