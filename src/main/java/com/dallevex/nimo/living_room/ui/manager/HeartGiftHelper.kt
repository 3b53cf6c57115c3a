/*
 * Keeps one process-wide copy of heart gift state, read from the "heart_preference" shared
 * preferences when first accessed. Each of the three keys falls back to 0 when it is missing.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.dallevex.nimo.utils.SharedPreferenceManager

class HeartGiftHelper private constructor() {
    private val tag: String = "javaClass"

    companion object {
        /**
         * The synchronized lazy builds the helper exactly once, even when several threads ask for
         * it first.
         */
        val instance: HeartGiftHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HeartGiftHelper()
        }
    }

    private lateinit var heartGift : HeartGift

    init {
        // Runs before any other use, so the `lateinit` field is always set once the instance
        // exists.
        loadFromPreferences()
    }

    private fun loadFromPreferences() {
        heartGift = HeartGift()
        val createTime = SharedPreferenceManager.getLong("heart_preference", "key_heart_create_time", 0L)
        val giftCount = SharedPreferenceManager.getInt("heart_preference", "key_heart_gift_count", 0)
        val countDownCount = SharedPreferenceManager.getInt("heart_preference", "key_heart_gift_countdown_count", 0)
        heartGift.createTime = createTime
        heartGift.giftCount = giftCount
        heartGift.countdownCount = countDownCount
    }


}
