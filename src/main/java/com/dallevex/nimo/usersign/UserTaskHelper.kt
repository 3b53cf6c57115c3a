package com.dallevex.nimo.usersign

/**
 * Kept only in memory, so both flags return to false when the process restarts.
 */
object UserTaskHelper {
    var dialogShown: Boolean = false
    // 今日是否显示签到弹框
    var dialogShownToday: Boolean = false

    /**
     * Set when the sign-in tip animates the Mine tab; while set, opening Mine reports a new task.
     */
    fun setShown(shown: Boolean) {
        dialogShown = shown
    }

    fun hasNewTask(): Boolean = dialogShown
}
