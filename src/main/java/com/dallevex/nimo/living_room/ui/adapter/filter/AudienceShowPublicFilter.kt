/*
 * Decides, for each chat notice, whether matches returns true, based on the notice's messageType
 * and the templateType given at construction. Template type 3 returns true for 51, 52 and 44 and
 * keeps no state. Every other template returns true for 7 and 44 and asks the install and reward
 * checks for 55. For 51 it uses a counter and a timestamp, so at most three type-51 notices per
 * room return false, each at least three minutes after the one before. resetForRoom clears this
 * state when the room changes.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter

import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.impl.ChatAdapterFilter
import com.dallevex.nimo.impl.notice.AbsNotice
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel

/**
 * 观众公屏通知过滤器，按模板类型匹配消息类型。
 */
class AudienceShowPublicFilter(private var templateType: Int) : ChatAdapterFilter() {

    /**
     * 当前房间 ID
     */
    private var roomId: Long = 0

    init {
        blockedNotices.add(7)
    }

    // 51 类通知上次记录的时间戳
    private var lastShowTime: Long = 0L
    // 51 类通知已记录的次数
    private var showCount: Int = 0

    // 冷却时长：3 分钟
    private val windowMillis: Long = 3 * 60 * 1000L

    /**
     * Returns true after three type-51 notices have been recorded, or when less than three minutes
     * have passed since the last one. At the start lastShowTime is 0, so the elapsed time is the
     * full epoch offset and the first check is false.
     */
    private fun isCooldownActive(): Boolean {
        if (showCount >= 3) return true
        val now = System.currentTimeMillis()
        if (now - lastShowTime < windowMillis) return true
        return false
    }

    private fun isWatchRewardUnavailable(): Boolean {
        if (!ScoreUtils.isFirstInstallRecent()) return true
        return !WatchTimeRewardViewModel.isRewardAvailable()
    }

    override fun matches(notice: AbsNotice<*>): Boolean {
        // 模板类型 3 只匹配 51、52、44
        if (templateType == 3) {
            return when (notice.messageType) {
                51,
                52,
                44 -> true
                else -> false
            }
        }

        return when (notice.messageType) {
            7,
            44 -> true
            51 -> {  // 冷却中返回 true，否则记录本次时间与次数
                // Example: a 51 is recorded at t=0. Another 51 at t=1 min returns true. One at t=4
                // min returns false and raises showCount to 2. After the third false, every later
                // 51 returns true until resetForRoom is called.
                if (isCooldownActive()) true else {
                    lastShowTime = System.currentTimeMillis()
                    showCount += 1
                    false
                }
            }
            // Returns false only when the install is recent and the watch-time reward is
            // available.
            55 -> isWatchRewardUnavailable()
            else -> false
        }
    }

    fun resetForRoom( roomId:Long){
        this.roomId = roomId
        lastShowTime = 0L
        showCount = 0
    }
}
