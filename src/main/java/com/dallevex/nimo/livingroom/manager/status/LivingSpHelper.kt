/*
 * Holds the screen display mode in a lazily created singleton, read once from preferences with
 * default 1 and kept in memory after that. setDisplayMode caches and stores a new value, and the
 * is* checks compare the cached one.
 */
package com.dallevex.nimo.livingroom.manager.status

import com.dallevex.nimo.utils.SharedPreferenceManager

class LivingSpHelper private constructor() {
    private var displayMode: Int = 0

    init {
        loadDisplayMode()
    }

    private fun loadDisplayMode() {
        displayMode = SharedPreferenceManager.getInt("preference_setting", "key_screen_display_mode",
            1)
    }

    fun getDisplayMode(): Int {
        return displayMode
    }

    fun isDisplayModeOne(): Boolean {
        return displayMode == 1
    }

    fun isDisplayModeTwo(): Boolean {
        return displayMode == 2
    }

    /**
     * Removing the key, rather than writing 1, means the next load also falls back to the default
     * 1, so memory and store agree.
     */
    fun resetDisplayMode() {
        displayMode = 1
        SharedPreferenceManager.removeKey("preference_setting", "key_screen_display_mode")
    }

    fun setDisplayMode(videoScaleMode: Int) {
        this.displayMode = videoScaleMode
        SharedPreferenceManager.putInt("preference_setting", "key_screen_display_mode", videoScaleMode)
    }

    companion object {
        @JvmStatic
        fun getInstance(): LivingSpHelper = SingletonHolder.holder.getHelper()

    }

    private class SingletonHolder private constructor() {
        private val helper: LivingSpHelper =
            LivingSpHelper()

        fun getHelper(): LivingSpHelper {
            return helper
        }

        companion object {
            val holder: SingletonHolder =
                SingletonHolder()
        }
    }
}
